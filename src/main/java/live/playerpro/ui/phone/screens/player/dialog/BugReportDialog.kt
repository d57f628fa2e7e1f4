/*
 * Shows an alert dialog listing the bug_report_options strings as radio rows, with the first one
 * preselected. Send passes the chosen string to onSend, and close calls onDismiss. The choice
 * lives in a remembered state that the row and radio handlers are built from.
 */
package live.playerpro.ui.phone.screens.player.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import live.playerpro.R

/** Asks what is wrong with the channel (one of the reasons) and sends it. */
@Composable
fun BugReportDialog(modifier: Modifier, onSend: (String) -> Unit, onDismiss: () -> Unit) {
    val options = stringArrayResource(R.array.bug_report_options)
    // options[0] throws on an empty array, so the resource needs at least one entry. Pressing send
    // without touching anything reports that first option.
    val selectedOption = remember { mutableStateOf(options[0]) }
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.bug_report)) },
        text = {
            Column {
                options.forEach { option ->
                    Row(Modifier.fillMaxWidth().clickable(onClick = BugReportDialogLambda2(selectedOption, option, 0)), verticalAlignment = Alignment.CenterVertically) {
                        // A row is marked when its text equals the stored choice, so equal strings
                        // in the array would mark several rows at once.
                        RadioButton(selected = selectedOption.value == option, onClick = BugReportDialogLambda2(selectedOption, option, 1))
                        Text(option)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSend(selectedOption.value) }) { Text(stringResource(R.string.bug_report_send)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}
