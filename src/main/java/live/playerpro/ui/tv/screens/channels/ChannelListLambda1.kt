/*
 * Bundles two unrelated callbacks behind one (Any?) -> Unit. The constructor chosen sets classId,
 * and invoke casts the four shared fields back to the types that constructor stored. In kind 0 the
 * argument is a LazyGridScope and each channel becomes one grid cell, drawn as an event item or a
 * plain channel item depending on the flag. In kind 1 the argument is a URL string, which is
 * copied into the playable channel and handed to one of the view model's two media setters.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import coil.util._Bitmaps
import com.ogury.ad.`OguryBidTokenProvider$$ExternalSyntheticLambda1`
import kotlin.ResultKt
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.phone.screens.series.PortraitItemsDefault3
import live.playerpro.viewmodel.PlayerViewModel

// Shared lambda: kind 0 fills the channel grid, kind 1 plays a resolved URL in the first or second player.
internal class ChannelListLambda1 : (Any?) -> Unit {
	/**
	 * Picks the branch in invoke: the channel-list constructor sets 0 and the player constructor
	 * sets 1, and any non-zero value falls to the player branch.
	 */
	private val classId: Int
	/**
	 * Each slot holds a different type per kind, so a cast in invoke that does not match what the
	 * constructor stored throws ClassCastException.
	 */
	private val channelListOrViewModel: Any?
	private val flag: Boolean
	private val focusRequesterOrPlayable: Any?
	private val onClickOrMedia2State: Any?
	
	constructor(
		channelList: List<Channel>,
		isCategoryEvents: Boolean,
		focusRequester: FocusRequester,
		onClick: `OguryBidTokenProvider$$ExternalSyntheticLambda1`
	) {
		classId = 0
		channelListOrViewModel = channelList
		flag = isCategoryEvents
		focusRequesterOrPlayable = focusRequester
		onClickOrMedia2State = onClick
	}
	
	constructor(
		flag: Boolean,
		playerViewModel: PlayerViewModel,
		playable: MediaPlayable,
		media2State: MutableState<*>
	) {
		classId = 1
		this.flag = flag
		channelListOrViewModel = playerViewModel
		focusRequesterOrPlayable = playable
		onClickOrMedia2State = media2State
	}
	
	override fun invoke(argument: Any?) {
		when (classId) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val channelList = channelListOrViewModel as List<Channel>
				val focusRequester = focusRequesterOrPlayable as FocusRequester
				val onClick = onClickOrMedia2State as `OguryBidTokenProvider$$ExternalSyntheticLambda1`
				val isCategoryEvents = flag
				val itemCount = channelList.size
				val itemContentType = PortraitItemsDefault3(
					channelList,
					24
				)
				
				(argument as LazyGridScope).items(
					count = itemCount,
					contentType = itemContentType,
					itemContent = { index ->
						val channel = channelList[index]
						var modifierChain: Modifier = Modifier
						if (index == 0) {
							// Only the cell at index 0 gets the focus requester, so requesting
							// focus lands on the first channel; an empty list leaves the requester
							// attached to no cell.
							modifierChain = modifierChain.then(Modifier.focusRequester(focusRequester))
						}
						
						val isSelected = channel == null
						val onClickCallback = remember(onClick, channel) {
							{ onClick.invoke(channel) }
						}
						val onLongClickCallback = remember(onClick, channel) {
							{ onClick.invoke(channel) }
						}
						
						if (isCategoryEvents) {
							_Bitmaps.ChannelsEventItem(
								channel,
								modifierChain,
								isSelected,
								{},
								onClickCallback,
								onLongClickCallback,
								currentComposer,
								3072
							)
						} else {
							ResultKt.ChannelsItem(
								channel,
								modifierChain,
								isSelected,
								false,
								{},
								onClickCallback,
								onLongClickCallback,
								currentComposer,
								24576,
								4
							)
						}
					}
				)
			}
			else -> {
				val url = argument as String
				val playable = focusRequesterOrPlayable as MediaPlayable
				val media2State = onClickOrMedia2State as MutableState<*>
				val playerViewModel = channelListOrViewModel as PlayerViewModel
				// The second player is used only when the flag is set and media2State holds null;
				// with the flag true and a value already present, the URL goes to updateMedia
				// instead.
				if (flag && media2State.value == null) {
					// The cast throws if the playable is any other MediaPlayable, and copy keeps
					// every other field, replacing only url.
					playerViewModel.updateMedia2((playable as Channel).copy(url = url))
				} else {
					playerViewModel.updateMedia((playable as Channel).copy(url = url))
				}
			}
		}
	}
}
