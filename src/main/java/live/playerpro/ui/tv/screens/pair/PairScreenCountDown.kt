package live.playerpro.ui.tv.screens.pair

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.delay

suspend fun pairScreenCountDown(countDown: ParcelableSnapshotMutableIntState) {

    // A value that is already zero or negative returns at once.
    while (countDown.intValue > 0) {

        delay(1000)
        countDown.intValue -= 1
    }
}
