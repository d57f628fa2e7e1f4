package live.playerpro.ui.phone.composables

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.playerpro.LocalAdsManager
import live.playerpro.R
import live.playerpro.dataStore
import live.playerpro.ui.tv.screens.player.PlayerDisposeEffect
import live.playerpro.viewmodel.DataViewModel

/**
 * The player's interstitial: counts down to the PLAYER ad from the time left at the last player
 * (else a full interval), tells of the ad in its last seconds, then shows it and calls onShow.
 * Left early, with the ad already loading, the time left is kept for the next player.
 */
@Composable
fun AdInterstitial(modifier: Modifier, context: Context, onShow: () -> Unit) {
    val ads = LocalAdsManager.current ?: return
    val viewModel = hiltViewModel<DataViewModel>()
    val remainingTime = remember { mutableIntStateOf(ads.adConfig.timeInterval) }
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        launch { collectRemainingTime(viewModel, ads, remainingTime) }
        // The count starts once the stored time is read
        remainingTime.intValue = viewModel.appContext.dataStore.data.first()[DataViewModel.AD_REMAINING_TIME]
            ?: ads.adConfig.timeInterval
        startCountDown(context, ads, viewModel, remainingTime, visible, onShow)
    }
    // Left while the counter is below adConfig.countDown (the ad is loading), the time left is stored
    DisposableEffect(Unit) { PlayerDisposeEffect(ads, viewModel, remainingTime, 4) }
    if (visible.value) {
        Text(stringResource(R.string.ad_starts_in, remainingTime.intValue), modifier, color = Color.White)
    }
}
