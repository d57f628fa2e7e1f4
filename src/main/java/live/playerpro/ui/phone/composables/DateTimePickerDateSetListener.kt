/*
 * Handles the date step of a two-step picker. Once a date is chosen, it writes the date into the
 * shared Calendar and opens a time picker. That picker's listener finishes the selection with the
 * same Calendar, context, callback and state.
 */
package live.playerpro.ui.phone.composables

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import java.util.Calendar

class DateTimePickerDateSetListener(
    private val calendar: Calendar,
    private val context: Context,
    private val onDateTimeSelected: (type: String, date: Long) -> Unit,
    private val selectedDate: MutableState<String>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // This is Calendar.set(year, month, day), with month zero-based as the DatePicker delivers
        // it. Hour and minute keep whatever the Calendar already held.
        calendar[year, month] = dayOfMonth

        // The 24-hour time dialog starts at the Calendar's current hour and minute.
        TimePickerDialog(
            context,
            DateTimePickerTimeSetListener(
                calendar,
                context,
                onDateTimeSelected,
                selectedDate
            ),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        ).show()
    }
}
