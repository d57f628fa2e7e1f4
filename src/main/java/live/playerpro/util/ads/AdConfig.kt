package live.playerpro.util.ads

/**
 * Defaults apply to any field left out. Unity starts at zero, Zenvovel at three.
 */
data class AdConfig(
    val zenvovelMax: Int = 3,
    val unityMax: Int = 0,
    val timeInterval: Int = 60,
    val countDown: Int = 10,
)
