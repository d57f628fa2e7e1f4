package live.playerpro.ui.commons

/**
 * The navigation routes. [invoke] gives the route pattern a destination is registered under;
 * [withArgs] fills its path arguments in order (query arguments keep their defaults). The
 * upper-case entries are the TV home's tabs; those that are also phone destinations share
 * their route.
 */
enum class Screens(val route: String) {
    Loading("loading"),
    Welcome("welcome"),
    Playlists("playlists?playlistAdd={playlistAdd}"),
    Playlist("playlist/{playlistId}"),
    PlaylistsAdd("playlists_add?playlistUrl={playlistUrl}&playlistUser={playlistUser}&playlistPass={playlistPass}&playlistName={playlistName}"),
    PlaylistsAddByCode("playlists_add_by_code/{code}/{device}"),
    Television("television/{playlistId}"),
    Movies("movies/{playlistId}"),
    Series("series/{playlistId}"),
    Movie("movie/{itemId}/{playlistId}"),
    Serie("serie/{itemId}/{playlistId}"),
    MoviesCategory("movies_category/{playlistId}/{categoryId}/{categoryName}"),
    SeriesCategory("series_category/{playlistId}/{categoryId}/{categoryName}"),
    Links("links/{itemId}/{playlistId}"),
    Premium("premium"),
    PairTv("pair_tv"),
    Settings("settings"),
    Update("update"),
    SEARCH("search"),
    CHANNELS("channels"),
    MOVIES("movies"),
    SERIES("series"),
    PLAYLISTS("playlists"),
    PLAYLIST_DETAILS("playlist"),
    PAIR_TV("pair_tv"),
    PREMIUM("premium"),
    SETTINGS("settings");

    operator fun invoke(): String = route

    fun withArgs(vararg args: Any?): String =
        (listOf(route.substringBefore("?").substringBefore("/{")) + args.map { it.toString() }).joinToString("/")
}
