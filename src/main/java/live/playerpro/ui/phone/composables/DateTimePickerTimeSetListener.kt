/*
 * Completes the date-time selection by applying the picked time to the Calendar shared with the
 * date step. If the moment is already past, it shows a toast. Otherwise it publishes a display
 * string to the Compose state and to the callback.
 */
package live.playerpro.ui.phone.composables

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.Calendar
import live.playerpro.R

class DateTimePickerTimeSetListener(
    private val calendar: Calendar,
    private val context: Context,
    private val onDateTimeSelected: (type: String, date: Long) -> Unit,
    private val selectedDate: MutableState<String>
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        // Seconds are zeroed, but milliseconds keep whatever the Calendar held.
        calendar[Calendar.SECOND] = 0
        val now = Calendar.getInstance()

        // A moment strictly earlier than now is refused, and then neither selectedDate nor the
        // callback is touched.
        if (calendar.timeInMillis < now.timeInMillis) {
            Toast.makeText(
                context,
                context.getString(R.string.datetime_picker_error_time),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            // MONTH is zero-based, hence the +1, and no field is zero-padded: day 5, MONTH 2, hour
            // 9 and minute 7 give "5/3/<year> 9:7".
            selectedDate.value = calendar[Calendar.DAY_OF_MONTH].toString() + "/" +
                    (calendar[Calendar.MONTH] + 1) + "/" +
                    calendar[Calendar.YEAR] + " " +
                    calendar[Calendar.HOUR_OF_DAY] + ":" +
                    calendar[Calendar.MINUTE]
            // The callback's first argument receives this display string, and its second receives
            // the epoch milliseconds.
            onDateTimeSelected.invoke(selectedDate.value, calendar.timeInMillis)
        }
    }
}
