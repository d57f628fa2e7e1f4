package live.playerpro.util.ads

/**
 * Where an interstitial is shown; AdsManager maps each to its ad unit.
 */
enum class Placement {
    LAUNCH,
    START_PLAYER,
    CHANNEL_CHANGE,
    PLAYER,
    CAST
}
