package live.playerpro.player.dlna

suspend fun DLNAManager.disconnectSelected() {
    selectedDevice?.let {
        unsubscribeCommand(it)
        stopCommand("disconnect device")
    }
    // Cleared even when nothing was selected.
    selectedDevice = null
}
