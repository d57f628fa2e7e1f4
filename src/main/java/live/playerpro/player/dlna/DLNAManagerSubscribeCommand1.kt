/*
 * Suspends until a subscription is due for renewal, then calls subscribeCommand(true).
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.delay

import live.playerpro.player.dlna.model.Subscription

private suspend fun DLNAManager.renewSubscription(subscription: Subscription) {
    val currentTime: Int =
        (System.currentTimeMillis() / 1000).toInt()
    // Renew halfway through the remaining subscription time
    val delayMs = (subscription.expireTime - currentTime) / 2 * 1000L
    // expireTime is in epoch seconds: 600 s left gives 300000 ms, and an expired subscription is
    // not renewed.
    if (delayMs > 0) {
        delay(delayMs)
        subscribeCommand(true)
    }
}
