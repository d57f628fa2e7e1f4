/*
 * Runs the TV side of pairing through the Firebase Realtime Database. A random five-character code
 * names a node under codes. A disposable effect, keyed on that code, attaches listeners to the
 * node's lists and sender children, and a launched effect counts down from 120. The listener
 * objects are remembered once, while the database references are rebuilt on each recomposition
 * from the current code. One ObjectRef holder is handed to both the effect and the playlists
 * listener, giving them a value they share outside composition state.
 */
package live.playerpro.ui.tv.screens.pair

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import live.playerpro.R
import live.playerpro.model.PairingCode
import live.playerpro.ui.tv.composables.SecondaryButton
import live.playerpro.viewmodel.AddPlaylistViewModel

/**
 * Pairing with a phone: the TV shows a code and publishes this device under codes/{code}; the
 * phone writes its sender name and then a playlist under that code, which is saved here, and
 * [onBack] runs. The code lives for two minutes.
 */
@Composable
fun PairScreen(addPlaylistViewModel: AddPlaylistViewModel = hiltViewModel(), onBack: () -> Unit) {
    // Five characters drawn from a 34-character set give 34^5, which is 45,435,424 possible codes.
    // Being remembered, the code is drawn only once per screen entry.
    val code = remember { mutableStateOf((1..5).map { "ABCDEFGHIJKLMNPQRSTUVWXYZ123456789".random() }.joinToString("")) }
    // Build.MODEL is read once, when the screen first composes, and published as the device field.
    val deviceModel = remember { mutableStateOf(PairingCode(device = Build.MODEL)) }
    val sender = remember { mutableStateOf<String?>(null) }
    val countDown = remember { mutableIntStateOf(120) }
    val codeReference = remember { Ref.ObjectRef<Any?>() }
    // Rebuilt on each recomposition, but always from code.value, so it points at the same node
    // while the code stays the same.
    val codeNode = Firebase.database.reference.child("codes").child(code.value)
    val listsReference = codeNode.child("lists")
    val senderReference = codeNode.child("sender")
    // Remembered without keys, so both listeners keep the view model, holder and onBack from the
    // first composition.
    val playlistsListener = remember { PairScreenPlaylistsListener(addPlaylistViewModel, codeReference, onBack) }
    val senderListener = remember { PairScreenSenderListener(sender) }
    // Keyed on the code value, so a change of code would dispose the old setup and run it again
    // for the new node.
    DisposableEffect(code.value) {
        PairScreenLambda0(listsReference, playlistsListener, senderReference, senderListener, codeReference, code, deviceModel)(this)
    }
    // Started once when the screen enters composition. The expiry text below reads
    // countDown.intValue, so it updates as the count changes.
    LaunchedEffect(Unit) { pairScreenCountDown(countDown) }
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.pair_tv_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.pair_tv_message))
        CodeItem(code.value)
        // Appears only once the sender listener stores a non-null name.
        sender.value?.let { Text(stringResource(R.string.pair_tv_sender, it)) }
        Text(stringResource(R.string.pair_tv_expires, countDown.intValue))
        SecondaryButton(stringResource(R.string.new_playlist_cancel), onClick = onBack)
    }
}

/** The pairing code, one box per character. */
@Composable
fun CodeItem(text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { text.forEach { CodeCharacter(it.toString()) } }
}

/** One character of the pairing code in its box. */
@Composable
fun CodeCharacter(text: String) {
    Box(
        Modifier.size(48.dp).background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small),
        contentAlignment = Alignment.Center
    ) { Text(text, style = MaterialTheme.typography.headlineSmall) }
}
