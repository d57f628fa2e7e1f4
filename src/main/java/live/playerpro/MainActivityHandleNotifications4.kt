/*
 * Renders one of several small pieces of Compose UI chosen by classId, all driven by one shared
 * MutableState<Any> whose value is read as a different type in each case: a String title, a Serie,
 * a number from 0 to 100, or a flag the close actions set to false. invoke takes the Composer and
 * changed flags and decides for each case whether the group can be skipped. Otherwise it passes a
 * composable lambda to render, which runs it against that same composer. The caller must pair each
 * classId with a value of the matching type.
 */
package live.playerpro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.playerpro.model.Serie

/**
 * classId picks the branch once for the object's lifetime, while title can change between
 * compositions and triggers recomposition of whichever branch reads it.
 */
class MainActivityHandleNotifications4(
    private val title: MutableState<Any>,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val composer_local = composer
        val changed_local = changed
        when (classId) {
            0 -> {
                // The body is skipped only when the masked changed bits equal 2 and the composer
                // is skipping. For example, changed = 2 gives 2 and 11 = 2, so the group can be
                // skipped, while changed = 3 gives 3 and always renders.
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        // The state must hold a String here, or the cast throws ClassCastException
                        // during composition.
                        Text(text = title.value as String)
                    }
                } else {
                    // Skipping keeps the previously emitted UI for this group without reading
                    // title again.
                    composer_local.skipToGroupEnd()
                }
            }
            1 -> {
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        Text(text = title.value as String)
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
            2 -> {
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        // Clicking stores false in the shared state, so the same holder that
                        // carried a title now also serves as a dismiss flag for its readers.
                        Button(onClick = {
                            title.value = false
                        }, shape = MaterialTheme.shapes.large, colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiary,
                        ), contentPadding = ButtonDefaults.ContentPadding, content = {
                            Text(text = stringResource(R.string.close))
                        })
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
            3 -> {
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        // This is the same close action as the button in case 2, but rendered as a
                        // clickable text link using the onSurface colour and bodyLarge typography.
                        Text(text = stringResource(R.string.close), modifier = Modifier.clickable(
                            onClick = {
                                title.value = false
                            }
                        ), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
            4 -> {
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        // Here the state must hold a Serie, and only its name is shown.
                        Text(text = (title.value as Serie).name)
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
            5 -> {
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The remembered lambda is keyed on the state object, not its value,
                            // so it is created once and reads title.value on each call. A value of
                            // 42 gives progress 0.42.
                            LinearProgressIndicator(progress = remember<() -> Float>(title) {
                                { (title.value as Number).toFloat() / 100f }
                            })
                            // toInt truncates rather than rounds, so 42.7 is shown as "42%" while
                            // the bar uses 0.427.
                            Text(text = "" + (title.value as Number).toInt() + "%")
                        }
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId other than 0 to 5, including negative values, draws the same
                // progress bar and percentage as case 5.
                if (changed_local and 0x0000000B != 0x00000002 || !composer_local.skipping) {
                    render(composer_local) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            LinearProgressIndicator(progress = remember<() -> Float>(title) {
                                { (title.value as Number).toFloat() / 100f }
                            })
                            Text(text = "" + (title.value as Number).toInt() + "%")
                        }
                    }
                } else {
                    composer_local.skipToGroupEnd()
                }
            }
        }
    }

    // Runs composable content with the composer handed to invoke
    private fun render(composer: Composer, content: @Composable () -> Unit) {
        // The content receives 0 as its changed flags, so it gets no parameter-stability
        // information from invoke.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
