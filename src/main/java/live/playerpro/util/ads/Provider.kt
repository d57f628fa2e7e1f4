package live.playerpro.util.ads

/**
 * The ad network that fills a Banner.
 */
enum class Provider {
    ZENVOVEL
}
