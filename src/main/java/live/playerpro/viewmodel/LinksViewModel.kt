/*
 * Loads the playable links for a series episode or a movie from a saved playlist account and
 * publishes them as a sorted flow. Construction starts a job that copies the account's URL and
 * credentials into the repository, and both public loaders join that job before asking the
 * repository for source links. Each source link is expanded by the extractor in its own async job.
 * Every job appends to one shared list under a mutex, fills in missing resolutions by probing the
 * stream, and republishes the whole list sorted by height. The loading flag clears once the
 * extractor jobs finish, while a repository error only sets the error text.
 */
package live.playerpro.viewmodel

import android.media.MediaMetadataRetriever
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import live.playerpro.data.ApiResult
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.data.repo.MainRepository
import live.playerpro.model.Link
import live.playerpro.model.MediaPlayable
import live.playerpro.util.extractor.LinksExtractor2
import live.playerpro.util.extractor.model.VodServer
import live.playerpro.data.local.PlaylistLocalDataSource

class LinksViewModel(
    private val repository: MainRepository,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing argument falls back to 0; if no playlist is found for the id, the let block is
     * skipped and the repository keeps whatever URL and credentials it already had.
     */
    private val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0

    /**
     * Both loaders join this job, so they never query the repository before the account URL,
     * username and password have been set.
     */
    private val setupJob: Job

    init {
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            playlistLocalDataSource.getPlaylistById(playlistId)?.let { account ->
                repository.setApiUrl(account.url)
                repository.setUsername(account.username)
                repository.setPassword(account.password)
            }
        }
    }

    private val _linkList = MutableStateFlow<List<Link>>(emptyList())
    val linkList: StateFlow<List<Link>> = _linkList.asStateFlow()

    /**
     * Set only to "Error" when a repository call fails, and always written on the Main dispatcher
     * because it is Compose snapshot state.
     */
    var error: String? by mutableStateOf(null)

    /**
     * Starts true and is set false only after a successful load has awaited its extractor jobs; an
     * error result leaves it true.
     */
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Guards the shared directLinks list and each write to linkList. It is not reentrant, so
     * getOrdered, which takes it, must be called outside any withLock block.
     */
    private val mutex = Mutex()

    /**
     * Runs one fetchEpisodeLinks per source link in parallel inside this coroutineScope, so the
     * call returns only after every extractor job has finished, resolution probes included.
     */
    suspend fun getEpisodeLinks(serieId: Int, season: Int, episode: Int) {
        setupJob.join()
        coroutineScope {
            when (val result = repository.getEpisodeLinks(serieId, season, episode)) {
                is ApiResult.Error -> {
                    withContext(Dispatchers.Main) { error = "Error" }
                }
                is ApiResult.Success -> {
                    val deferredLinks = mutableListOf<Deferred<Unit>>()
                    val directLinks = mutableListOf<Link>()

                    // Load the VOD server list from Remote Config
                    val configJson = remoteConfigDataSource.getString("vod_servers")
                    val listType = object : TypeToken<List<VodServer>>() {}.type
                    // An empty config string or any parse failure gives an empty server list, and
                    // the extractor is still built with it.
                    val dynamicVodServers: List<VodServer> = if (configJson.isNotEmpty()) {
                        try { Gson().fromJson(configJson, TypeToken.get(listType)) as List<VodServer> } catch (e: Exception) { emptyList() }
                    } else {
                        emptyList()
                    }

                    try {
                        val linkExtractor = LinksExtractor2(vodServerList = dynamicVodServers)
                        for (link in result.data) {
                            val deferred = async {
                                fetchEpisodeLinks(linkExtractor, link, serieId, directLinks)
                            }
                            deferredLinks.add(deferred)
                        }
                        // An exception rethrown here is printed and control falls through, so the
                        // loading flag below is still cleared.
                        deferredLinks.awaitAll()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    _loading.value = false
                }
            }
        }
    }

    /**
     * Expands one source link into direct video links. Each one becomes a new Link that keeps the
     * source's quality, language and proxy and takes its server, headers, download support and
     * mime type from the extraction result. Missing resolutions are probed inline, so this returns
     * only after every probe for this source is done.
     */
    private suspend fun fetchEpisodeLinks(
        linkExtractor: LinksExtractor2,
        link: Link,
        serieId: Int,
        directLinks: MutableList<Link>
    ) {
        // A source the extractor cannot parse adds nothing and publishes nothing.
        val extracted = linkExtractor.parse(link.url) ?: return
        for (linkVideo in extracted.linkList) {
            mutex.withLock {
                directLinks.add(
                    Link(
                        id = serieId,
                        name = "",
                        url = linkVideo.url,
                        quality = link.quality,
                        language = link.language,
                        resolution = linkVideo.quality,
                        server = extracted.serverName,
                        headers = extracted.headers,
                        proxy = link.proxy,
                        downloadSupported = extracted.supportsDownload,
                        mimeType = extracted.type,
                        type = MediaPlayable.Type.Episode
                    )
                )
            }

            // The link is added before this probe with an empty resolution, so a failed probe
            // still leaves it listed. On failure the text stays empty, and metadata without width
            // and height gives "x".
            if (linkVideo.quality.isEmpty()) {
                val resolution = withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    var res = ""
                    try {
                        retriever.setDataSource(linkVideo.url, extracted.headers)
                        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: ""
                        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: ""
                        res = "${width}x${height}"
                    } catch (e: Exception) {
                    } finally {
                        retriever.release()
                    }
                    res
                }
                linkVideo.quality = resolution
                mutex.withLock {
                    // Entries are matched by URL, so when two extracted links share a URL only the
                    // first one gets the probed resolution.
                    val index = directLinks.indexOfFirst { it.url == linkVideo.url }
                    if (index > -1) {
                        directLinks[index].let {
                            it.resolution = linkVideo.quality
                        }
                    }
                }
            }
        }

        // Each job publishes the whole shared list, so linkList grows as sources finish, and the
        // last job to reach this line sets the final order.
        val ordered = getOrdered(directLinks)
        withContext(Dispatchers.Main) {
            // Taken after getOrdered has released the lock, so the write to linkList does not
            // interleave with another job's add or resolution update.
            mutex.withLock {
                _linkList.value = ordered.toList()
            }
        }
    }

    /**
     * Follows the same flow as getEpisodeLinks, except that fetchMovieLinks hands its resolution
     * probes to viewModelScope. This returns, and loading turns false, before those probes finish;
     * each probe republishes the list when it is done.
     */
    suspend fun getMovieLinks(movieId: Int) {
        setupJob.join()
        coroutineScope {
            when (val result = repository.getMovieLinks(movieId)) {
                is ApiResult.Error -> {
                    withContext(Dispatchers.Main) { error = "Error" }
                }
                is ApiResult.Success -> {
                    val deferredLinks = mutableListOf<Deferred<Unit>>()
                    val directLinks = mutableListOf<Link>()

                    // Load the VOD server list from Remote Config
                    val configJson = remoteConfigDataSource.getString("vod_servers")
                    val listType = object : TypeToken<List<VodServer>>() {}.type
                    val dynamicVodServers: List<VodServer> = if (configJson.isNotEmpty()) {
                        // Here a parse failure is printed before falling back to an empty server
                        // list.
                        try { Gson().fromJson(configJson, TypeToken.get(listType)) as List<VodServer> } catch (e: Exception) {
                            e.printStackTrace()
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }

                    val linkExtractor = LinksExtractor2(vodServerList = dynamicVodServers)
                    for (link in result.data) {
                        val deferred = async {
                            fetchMovieLinks(linkExtractor, link, movieId, directLinks)
                        }
                        deferredLinks.add(deferred)
                    }
                    deferredLinks.awaitAll()
                    _loading.value = false
                }
            }
        }
    }

    /**
     * Entries are tagged with the Movie type. A link without a resolution is published straight
     * away and corrected later by its own launched probe.
     */
    private suspend fun fetchMovieLinks(
        linkExtractor: LinksExtractor2,
        link: Link,
        movieId: Int,
        directLinks: MutableList<Link>
    ) {
        val extracted = linkExtractor.parse(link.url) ?: return
        for (linkVideo in extracted.linkList) {
            mutex.withLock {
                directLinks.add(
                    Link(
                        id = movieId,
                        name = "",
                        url = linkVideo.url,
                        quality = link.quality,
                        language = link.language,
                        resolution = linkVideo.quality,
                        server = extracted.serverName,
                        headers = extracted.headers,
                        proxy = link.proxy,
                        downloadSupported = extracted.supportsDownload,
                        mimeType = extracted.type,
                        type = MediaPlayable.Type.Movie
                    )
                )
            }

            if (linkVideo.quality.isEmpty()) {
                // Launched in viewModelScope rather than the caller's scope, so the probe keeps
                // running after this function and getMovieLinks have returned, and it is cancelled
                // only with the view model.
                viewModelScope.launch(Dispatchers.IO) {
                    val resolution = withContext(Dispatchers.IO) {
                        val retriever = MediaMetadataRetriever()
                        var res = ""
                        try {
                            retriever.setDataSource(linkVideo.url, extracted.headers)
                            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: ""
                            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: ""
                            res = "${width}x${height}"
                        } catch (e: Exception) {
                        } finally {
                            retriever.release()
                        }
                        res
                    }
                    linkVideo.quality = resolution
                    mutex.withLock {
                        val index = directLinks.indexOfFirst { it.url == linkVideo.url }
                        if (index > -1) {
                            directLinks[index].let {
                                it.resolution = linkVideo.quality
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // Sorted on the main thread as it is published, so it holds the links that
                        // the other sources added meanwhile; outside the lock, which getOrdered takes.
                        val ordered = getOrdered(directLinks)
                        mutex.withLock {
                            _linkList.value = ordered.toList()
                        }
                    }
                }
            }
        }

        // Published as soon as all entries from this source are added, before any launched probe
        // has finished, so unprobed links first appear with an empty resolution.
        val ordered = getOrdered(directLinks)
        withContext(Dispatchers.Main) {
            mutex.withLock {
                _linkList.value = ordered.toList()
            }
        }
    }

    /**
     * Returns an empty list for null or empty input without taking the lock. The sort key is the
     * text after the first 'x', read as a number: "1280x720" gives 720, while "" or "x" from a
     * failed or missing probe give 0 and sink to the end. sortedByDescending is stable, so links
     * of equal height keep their insertion order.
     */
    private suspend fun getOrdered(list: List<Link>?): List<Link> {
        if (list.isNullOrEmpty()) return emptyList()
        return mutex.withLock {
            // Sorting holds the same lock as the resolution updates, so it never sees a resolution
            // change halfway through. The highest resolution ("1920x1080") comes first.
            list.sortedByDescending { it.resolution?.substringAfter('x')?.toIntOrNull() ?: 0 }
        }
    }
}
