/*
 * Draws the TV update screen body and a general dialog card. UpdateScreenContent picks one of
 * three layouts from the shared update state. Its buttons pass the same state holders and updater
 * holder to UpdateScreenLambda8 and UpdateScreenUpdateScreen51Lambda1, which start downloads,
 * request permissions or leave the screen. Writes to those MutableStates recompose this function
 * and switch the layout. DialogCardContent does not depend on this flow and only lays out its
 * arguments.
 */
package live.playerpro.ui.tv.screens.update

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import kotlin.jvm.internal.Ref
import live.playerpro.R
import live.playerpro.ui.tv.composables.PrimaryButton
import live.playerpro.ui.tv.composables.SecondaryButton
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.util.AppUpdater
import live.playerpro.util.UpdateData
import live.playerpro.ui.phone.screens.update.getComponentActivity

/**
 * Update screen body: the logo followed by the available update, the download
 * progress or the permission request, depending on [updateState].
 */
@Composable
fun UpdateScreenContent(
    updateState: MutableState<UpdateState>,
    updateData: MutableState<UpdateData?>,
    updater: Ref.ObjectRef<AppUpdater>,
    context: Context,
    navController: NavHostController,
    waitingPermission: MutableState<Boolean>,
    downloadProgress: MutableState<Int>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = Dimens.extraLarge, vertical = Dimens.small)
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(Dimens.large))

        // Reading updateState.value here ties this composition to it, so any write from the button
        // handlers switches the branch shown. Available and InProgress have their own layouts;
        // every other value, including PermissionNeeded, falls through to the permission layout.
        when (updateState.value) {
            UpdateState.Available -> {
                // remember keeps one FocusRequester across recompositions of this branch, so the
                // requester attached to the primary button is the same one the effect below
                // focuses.
                val focusRequester = remember { FocusRequester() }
                Column(modifier = Modifier.fillMaxSize()) {
                    // updateData.value must be non-null whenever this branch runs; each !! read in
                    // this layout throws NullPointerException otherwise.
                    Text(
                        text = stringResource(R.string.update_available, updateData.value!!.versionName),
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Spacer(modifier = Modifier.height(Dimens.small))
                    // When changes is null, the generic update summary string is shown instead.
                    Text(text = updateData.value!!.changes ?: stringResource(R.string.update_summary))
                    Spacer(modifier = Modifier.height(Dimens.extraLarge))
                    Row {
                        // With id 1 the handler checks permissions first. If nothing is missing,
                        // it starts the download and sets InProgress. Otherwise it sets
                        // PermissionNeeded, which moves this screen to the permission layout.
                        PrimaryButton(
                            text = stringResource(R.string.update_start),
                            modifier = Modifier.focusRequester(focusRequester),
                            onClick = UpdateScreenLambda8(updater, updateState, 1)
                        )
                        Spacer(modifier = Modifier.width(Dimens.normal))
                        // For a mandatory update the label reads close and the handler finishes
                        // the activity; otherwise it reads later and pops the back stack.
                        SecondaryButton(
                            text = stringResource(if (updateData.value!!.mandatory) R.string.close else R.string.later),
                            onClick = UpdateScreenUpdateScreen51Lambda1(context, navController, updateData, 0)
                        )
                    }
                }
                // Keyed on Unit, this effect runs once each time this branch enters composition
                // and moves the first focus to the primary button; a failed request is ignored by
                // requestFocusSafely.
                LaunchedEffect(Unit) {
                    requestFocusSafely(focusRequester)
                }
            }

            UpdateState.InProgress -> {
                Text(
                    text = stringResource(R.string.downloading),
                    style = MaterialTheme.typography.headlineLarge
                )
                Spacer(modifier = Modifier.height(Dimens.small))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .background(MaterialTheme.colorScheme.surface)
                ) {
                    // The inner bar's width is the progress divided by 100, taken as a fraction of
                    // the track; for example, 45 gives 0.45 of the full width. Because
                    // downloadProgress.value is read here, each write to it redraws both the bar
                    // and the percentage text.
                    Box(
                        modifier = Modifier
                            .height(5.dp)
                            .fillMaxWidth(downloadProgress.value / 100f)
                            .background(MaterialTheme.colorScheme.primary)
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.extraSmall))
                Text(text = "${downloadProgress.value}%")
                // Weight 1f takes up the remaining height of the Column, which pushes the cancel
                // button to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // Cancel stops the download through the updater. It then exits the activity if the
                // update is mandatory, or returns to the previous screen otherwise, the same
                // choice UpdateScreenUpdateScreen51Lambda1 makes.
                SecondaryButton(
                    text = stringResource(R.string.cancel),
                    onClick = {
                        updater.element.cancelDownload()
                        if (updateData.value!!.mandatory) {
                            getComponentActivity(context)?.finish()
                        } else {
                            navController.popBackStack()
                        }
                    }
                )
            }

            else -> {
                val focusRequester = remember { FocusRequester() }
                Text(
                    text = stringResource(R.string.update_grant_permission),
                    style = MaterialTheme.typography.headlineLarge
                )
                Spacer(modifier = Modifier.height(Dimens.small))
                // PermissionNeeded shows the explanation; any other state that reaches this branch
                // shows the error text instead.
                if (updateState.value == UpdateState.PermissionNeeded) {
                    Text(text = stringResource(R.string.update_grant_permission_summary))
                } else {
                    Text(text = stringResource(R.string.update_grant_permission_error))
                }
                Spacer(modifier = Modifier.height(Dimens.extraLarge))
                Row {
                    // With id 2 the handler sets waitingPermission to true. It then launches the
                    // storage permission request or, when that permission is not needed, the
                    // install permission request.
                    PrimaryButton(
                        text = stringResource(R.string.update_grant_permission),
                        modifier = Modifier.focusRequester(focusRequester),
                        onClick = UpdateScreenLambda8(updater, waitingPermission, 2)
                    )
                    Spacer(modifier = Modifier.width(Dimens.normal))
                    SecondaryButton(
                        text = stringResource(if (updateData.value!!.mandatory) R.string.close else R.string.later),
                        onClick = UpdateScreenUpdateScreen51Lambda1(context, navController, updateData, 1)
                    )
                }
                // This gives the same one-time first focus as in the Available layout, through the
                // permission-specific helper.
                LaunchedEffect(Unit) {
                    requestPermissionFocusSafely(focusRequester)
                }
            }
        }
    }
}

/**
 * Card body with a title, either custom content or a message, and up to two buttons.
 */
@Composable
fun DialogCardContent(
    title: String,
    content: (@Composable () -> Unit)?,
    message: String,
    dismissText: String?,
    confirmText: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .padding(top = 4.dp)
    ) {
        Material3Text(
            text = title,
            style = Material3Theme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Custom content replaces the message entirely; the message appears only when content is
        // null, drawn in onSurface at 60% alpha.
        if (content == null) {
            Material3Text(
                text = message,
                color = Material3Theme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = Material3Theme.typography.bodyMedium
            )
        } else {
            content()
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // Each button is optional, and a null text hides it. With both present, their equal
            // weights split the row in half; a single button fills the row.
            if (dismissText != null) {
                Button(
                    onClick = { onDismiss() },
                    modifier = Modifier.weight(1f),
                    shape = Material3Theme.shapes.large,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Material3Theme.colorScheme.secondaryContainer
                    )
                ) {
                    Material3Text(text = dismissText)
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (confirmText != null) {
                Button(
                    onClick = { onConfirm() },
                    modifier = Modifier.weight(1f),
                    shape = Material3Theme.shapes.large
                ) {
                    Material3Text(text = confirmText)
                }
            }
        }
    }
}
