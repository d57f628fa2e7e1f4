package live.playerpro.ui.phone.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An outlined button with rounded corners holding one line of text. */
@Composable
fun RoundedOutlineButton(text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, shape = RoundedCornerShape(50)) {
        Text(text)
    }
}
