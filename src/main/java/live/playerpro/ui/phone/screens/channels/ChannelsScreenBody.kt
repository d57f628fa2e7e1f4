/*
 * Renders the channels screen body from caller-owned Compose state. A status switch shows a
 * loading indicator, an error view with retry, or a horizontal pager of channel pages. Overlays
 * for reminders, category choice, URL generation and errors each show while their own state holder
 * is set, and each clears that holder to hide. The pager and the categories sheet are linked both
 * ways: a launched effect selects the category of each settled page, and tapping a category in the
 * sheet closes it and scrolls the pager there.
 */
package live.playerpro.ui.phone.screens.channels

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelsData
import live.playerpro.model.UiStatus
import live.playerpro.model.enums.LayoutType
import live.playerpro.viewmodel.ChannelsViewModel

/** Screen body content: loading/error/success states, reminder dialog, modals. */
class ChannelsScreenBody(
    private val isSearchActive: MutableState<kotlin.Boolean>,
    private val data: MutableState<ChannelsData>,
    private val channelsViewModel: ChannelsViewModel,
    private val status: MutableState<UiStatus>,
    private val selectedCategory: MutableState<ChannelCategory?>,
    private val onFavoriteChange: (Channel, kotlin.Boolean) -> Unit,
    private val onClick: (Channel) -> Unit,
    private val layoutType: MutableState<LayoutType>,
    private val searchResults: MutableState<List<Channel>>,
    private val channelForReminder: MutableState<Channel?>,
    private val timeForReminder: MutableLongState,
    private val context: Context,
    private val timeStringForReminder: MutableState<String?>,
    private val showCategoriesModal: MutableState<kotlin.Boolean>,
    private val showLoadingUrl: MutableState<kotlin.Boolean>,
    private val showError: MutableState<kotlin.Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The page-count lambda is read by the pager state, so an active search gives one page;
        // otherwise there is one page per category, e.g. 5 categories give pages 0 to 4. What a
        // page shows comes from the selected category, which follows the settled page through the
        // effect below.
        val pagerState = rememberPagerState {
            if (isSearchActive.value) 1 else data.value.categories.size
        }
        // Scope tied to this composition, needed because the sheet's category click is not
        // suspending but scrolling the pager is.
        val coroutineScope = rememberCoroutineScope()

        // Keyed on pagerState, so the collection starts once and runs until this composable leaves
        // or a new pager state is made; the first call builds the suspend lambda and the second
        // runs it.
        LaunchedEffect(pagerState) {
            ChannelsScreenPagerEffect(pagerState, channelsViewModel, data)()()
        }

        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            when (status.value) {
                UiStatus.LOADING -> LoadingIndicator()
                UiStatus.ERROR -> Error(true, onRetryClick = { channelsViewModel.retry() })
                UiStatus.SUCCESS -> {
                    // With SUCCESS but no selected category, the body draws nothing.
                    selectedCategory.value?.let { safeCategory ->
                        HorizontalPager(state = pagerState) { page ->
                            ChannelsScreenPagerContent(
                                safeCategory = safeCategory,
                                onFavoriteChange = onFavoriteChange,
                                onClick = onClick,
                                layoutType = layoutType,
                                searchResults = searchResults,
                                channelForReminder = channelForReminder,
                                kind = 0
                            ).PagerPage(this, page)
                        }
                    }
                }
            }

            // A non-null channel opens the dialog and is passed to the reminder action; confirm
            // appears only once a positive time is picked, and dismissing clears the channel,
            // which closes the dialog.
            if (channelForReminder.value != null) {
                CustomDialog(
                    title = stringResource(R.string.reminder),
                    icon = Icons.Default.Alarm,
                    confirmText = if (timeForReminder.longValue > 0) stringResource(R.string.confirm) else null,
                    onConfirm = ChannelsScreenReminderAction(context, timeForReminder, channelForReminder),
                    onDismiss = { channelForReminder.value = null },
                    content = { TimePickerContent(timeForReminder, channelForReminder, timeStringForReminder) }
                )
            }

            if (showCategoriesModal.value) {
                // skipPartiallyExpanded opens the sheet straight to full height.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = { showCategoriesModal.value = false },
                    sheetState = sheetState,
                    containerColor = MaterialTheme.colorScheme.surface,
                    content = {
                        CategoriesModal(
                            channelsData = data,
                            onCategoryClick = { index ->
                                ChannelsScreenDismissAction(coroutineScope, showCategoriesModal, pagerState, index)()
                            }
                        )
                    }
                )
            }
        }

        // Cancelling clears the same flag that the channel click handler sets before its work and
        // clears after it.
        if (showLoadingUrl.value) {
            GeneratingUrlDialog(onCancel = { showLoadingUrl.value = false })
        }
        // Both dismissing and the OK button clear the flag that the click handler's error callback
        // sets.
        if (showError.value) {
            AlertDialog(
                onDismissRequest = { showError.value = false },
                confirmButton = {
                    Button(onClick = { showError.value = false }) {
                        Text("OK")
                    }
                },
                title = { Text(stringResource(R.string.error)) },
                text = { Text(stringResource(R.string.error_message)) }
            )
        }
    }
}
