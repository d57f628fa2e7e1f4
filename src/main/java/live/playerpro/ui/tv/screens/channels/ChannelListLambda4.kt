/*
 * Fills a LazyColumn with one row per channel and draws each as an event-style or plain channel
 * item according to isCategoryEvents. The row equal to the given channel is marked selected, and
 * the first row takes the focus requester. Focus, click and long click each call back with that
 * row's channel. Click and long click share onClick and are told apart only by its true or false
 * second argument.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import coil.util._Bitmaps
import kotlin.ResultKt
import live.playerpro.model.Channel
import live.playerpro.ui.phone.screens.series.PortraitItemsDefault3

internal class ChannelListLambda4 : (LazyListScope) -> Unit {
	private val channelList: List<Channel>
	private val isCategoryEvents: Boolean
	private val focusRequester: FocusRequester
	/**
	 * Compared with each row by equality, so null selects no row, since the list holds non-null
	 * Channel values.
	 */
	private val channel: Channel?
	private val onFocus: (Channel) -> Unit
	private val onClick: ChannelsScreenLambda7
	
	constructor(
		channelList: List<Channel>,
		isCategoryEvents: Boolean,
		focusRequester: FocusRequester,
		channel: Channel?,
		onFocus: (Channel) -> Unit,
		onClick: ChannelsScreenLambda7
	) {
		this.channelList = channelList
		this.isCategoryEvents = isCategoryEvents
		this.focusRequester = focusRequester
		this.channel = channel
		this.onFocus = onFocus
		this.onClick = onClick
	}
	
	override fun invoke(lazyColumnScope: LazyListScope) {
		val channelList = channelList
		val itemCount = channelList.size
		val itemContentType = PortraitItemsDefault3(channelList, 23)
		val focusRequester = focusRequester
		val isCategoryEvents = isCategoryEvents
		val onFocus = onFocus
		val channel = channel
		val onClickCallback = onClick
		
		lazyColumnScope.items(
			count = itemCount,
			contentType = itemContentType,
			itemContent = { index ->
				val currentChannel = channelList[index]
				var modifierChain: Modifier = Modifier
				if (index == 0) {
					modifierChain = modifierChain.then(Modifier.focusRequester(focusRequester))
				}
				
				val isSelected = currentChannel == channel
				val onFocusCallback = remember(onFocus, currentChannel) {
					{ onFocus(currentChannel) }
				}
				val onClickCallback2 = remember(onClickCallback, currentChannel) {
					{ onClickCallback.invoke(currentChannel, true) }
				}
				val onLongClickCallback = remember(onClickCallback, currentChannel) {
					{ onClickCallback.invoke(currentChannel, false) }
				}
				
				if (isCategoryEvents) {
					_Bitmaps.ChannelsEventItem(
						currentChannel,
						modifierChain,
						isSelected,
						onFocusCallback,
						onClickCallback2,
						onLongClickCallback,
						currentComposer,
						0
					)
				} else {
					ResultKt.ChannelsItem(
						currentChannel,
						modifierChain,
						isSelected,
						false,
						onFocusCallback,
						onClickCallback2,
						onLongClickCallback,
						currentComposer,
						0,
						4
					)
				}
			}
		)
	}
}
