package live.playerpro.ui.tv.composables

import androidx.compose.runtime.MutableState

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.delay

suspend fun tickClock12Hr(time: MutableState<String>) {
    // Never returns and ends only when the coroutine is cancelled.
    while (true) {
        // Waits until the next minute boundary before each write, so the caller's initial value
        // stays until then.
        delay(60_000L - System.currentTimeMillis() % 60_000L)
        val cal = Calendar.getInstance()
        val fmt = SimpleDateFormat("hh:mm a", Locale.getDefault())
        time.value = fmt.format(cal.time)
    }
}
