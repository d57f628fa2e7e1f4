package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import live.playerpro.util.ads.AdsManager

/**
 * Keeps the interstitial's counter in step with the stored remaining time: a stored time is taken
 * as it is, none (never stored, or reset after an ad) starts a full interval. classId is the kind
 * its caller gives (13, the remaining time).
 */
class RemainingTimeCollector(
    private val classId: Int,
    private val ads: AdsManager,
    private val state: MutableIntState,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        state.intValue = value ?: ads.adConfig.timeInterval
    }
}
