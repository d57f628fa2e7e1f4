package live.playerpro

import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.MoviesData
import live.playerpro.model.Playlist
import live.playerpro.model.SeriesData

/*
 * In-memory caches shared by the view models and screens for the open playlist; a playlist switch
 * clears them and App drops channelList when the app returns to the foreground.
 */
var channelList: List<Channel>? = null
var channelsCategoryList: List<ChannelCategory>? = null
var moviesData: MoviesData? = null
var seriesData: SeriesData? = null
var playlist: Playlist? = null
