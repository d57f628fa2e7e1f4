/*
 * Shows the current time on a 12-hour clock, held in remembered text state that tickClock12Hr
 * updates from a launched effect.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.Text
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time as "hh:mm a" (with the date before it when [showDate]), refreshed every minute. */
@Composable
fun Clock12Hr(modifier: Modifier = Modifier, color: Color = Color.White, style: TextStyle = TextStyle.Default, showDate: Boolean = false) {
    // The state is seeded with the time at first composition, so text shows before the first tick.
    // With "hh", 13:05 shows as "01:05 PM" in an English locale.
    val time = remember { mutableStateOf(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())) }
    LaunchedEffect(Unit) { tickClock12Hr(time) }
    // The date is not held in state. It is formatted again on each recomposition.
    val date = if (showDate) SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(Date()) + "  " else ""
    Text(date + time.value, modifier, color = color, style = style)
}
