/*
 * Starts countDown as a new coroutine in the receiver scope and returns its Job, so the caller can
 * cancel the countdown when that scope's owner goes away.
 */
package live.playerpro.ui.phone.composables

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.DataViewModel

fun CoroutineScope.startCountDown(context: Context, ads: AdsManager, vm: DataViewModel,
                                          state: MutableIntState, visible: MutableState<Boolean>,
                                          onShow: () -> Unit) = launch {
    countDown(context, ads, vm, state, visible, onShow)
}
