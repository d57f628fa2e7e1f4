/*
 * Packs two callbacks into one two-argument function, with classId choosing which constructor's
 * six stored values invoke reads back. Kind 0 is a recomposition body: it takes the Composer as
 * its first argument and calls Dimension.ChannelList with the stored modifier, list, selection,
 * category and callbacks. Kind 1 takes a MediaPlayable and a Boolean and reads the current
 * playlist and user-code state values. It passes these with three result lambdas to
 * RegexKt.clickHandler$default, and it ignores any playable that is not a Channel.
 */
package live.playerpro.ui.tv.screens.channels

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil.size.Dimension
import kotlin.text.RegexKt
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.ui.phone.screens.player.LandscapeLambda5
import live.playerpro.ui.phone.screens.player.PortraitLambda1
import live.playerpro.viewmodel.PlayerViewModel

// Shared lambda: kind 0 recomposes the channel list, kind 1 handles a click on a media item.
internal class ChannelListLambda5 : (Any?, Any?) -> Unit {
	/**
	 * Set by the constructor: the player constructor sets 1 and the channel-list constructor sets
	 * 0, and invoke sends any non-zero value to the click branch.
	 */
	private val classId: Int
	private val modifierOrContext: Any?
	private val channelListOrPlaylist: Any?
	private val channelOrUserCode: Any?
	private val categoryOrShowLoadingUrl: Any?
	private val onFocusOrViewModel: Any?
	private val onClickOrAdDisplayed: Any?
	
	constructor(
		context: Context,
		playlist: MutableState<*>,
		userCode: MutableState<*>,
		showLoadingUrl: MutableState<*>,
		playerViewModel: PlayerViewModel,
		adDisplayed: MutableState<*>
	) {
		classId = 1
		modifierOrContext = context
		channelListOrPlaylist = playlist
		channelOrUserCode = userCode
		categoryOrShowLoadingUrl = showLoadingUrl
		onFocusOrViewModel = playerViewModel
		onClickOrAdDisplayed = adDisplayed
	}
	
	constructor(
		modifier: Modifier,
		channelList: List<Channel>,
		channel: Channel?,
		category: ChannelCategory?,
		onFocus: (Channel) -> Unit,
		onClick: ChannelsScreenLambda7,
		changed: Int
	) {
		classId = 0
		modifierOrContext = modifier
		channelListOrPlaylist = channelList
		channelOrUserCode = channel
		categoryOrShowLoadingUrl = category
		onFocusOrViewModel = onFocus
		onClickOrAdDisplayed = onClick
	}
	
	override fun invoke(first: Any?, second: Any?) {
		when (classId) {
			0 -> {
				val composer = first as Composer
				@Suppress("UNCHECKED_CAST")
				val channelList = channelListOrPlaylist as List<Channel>
				@Suppress("UNCHECKED_CAST")
				val onFocus = onFocusOrViewModel as (Channel) -> Unit
				val onClick = onClickOrAdDisplayed as ChannelsScreenLambda7
				val changedFlags = updateChangedFlags(1)
				val channel = channelOrUserCode as Channel?
				val category = categoryOrShowLoadingUrl as ChannelCategory?
				Dimension.ChannelList(
					modifierOrContext as Modifier,
					channelList,
					channel,
					category,
					onFocus,
					onClick,
					composer,
					changedFlags
				)
			}
			else -> {
				val playable = first as MediaPlayable
				// Read as a Boolean and forwarded only to LandscapeLambda5, together with the view
				// model and the loading and ad states.
				val relatedClick = second as Boolean
				val context = modifierOrContext as Context
				val playlist = channelListOrPlaylist as MutableState<*>
				val userCode = channelOrUserCode as MutableState<*>
				val showLoadingUrl = categoryOrShowLoadingUrl as MutableState<*>
				val playerViewModel = onFocusOrViewModel as PlayerViewModel
				val adDisplayed = onClickOrAdDisplayed as MutableState<*>
				
				if (playable is Channel) {
					// The playlist and userCode values are read once, at click time, so later
					// changes to those states do not reach this call. showLoadingUrl is handed to
					// the lambdas as the state object itself, not as its value.
					RegexKt.`clickHandler$default`(
						context,
						playable,
						1,
						playlist.value as Playlist?,
						false,
						userCode.value as String?,
						PortraitLambda1(showLoadingUrl, 1),
						LandscapeLambda5(playable, relatedClick, playerViewModel, showLoadingUrl, adDisplayed),
						PortraitLambda1(showLoadingUrl, 2),
						32
					)
				}
			}
		}
	}
}
