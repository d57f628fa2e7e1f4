package live.playerpro.ui.phone.composables

import android.app.DatePickerDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import live.playerpro.R

/**
 * A button that asks for a date, then a time (DateTimePickerDateSetListener and
 * DateTimePickerTimeSetListener); a moment not in the past is shown on it and handed on.
 */
@Composable
fun DateTimePicker(onDateTimeSelected: (type: String, date: Long) -> Unit) {
    val context = LocalContext.current
    val calendar = remember { Calendar.getInstance() }
    val selectedDate = remember { mutableStateOf("") }
    OutlinedButton(onClick = {
        DatePickerDialog(
            context, DateTimePickerDateSetListener(calendar, context, onDateTimeSelected, selectedDate),
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }) {
        Text(selectedDate.value.ifEmpty { stringResource(R.string.datetime_picker_hint) })
    }
}
