package live.playerpro.data.repo

import javax.inject.Provider

/**
 * A V2 playlist gets the JSON server's repository, any other the Xtream-Codes one.
 */
class PlaylistRepositoryFactory(
    private val mainRepository: Provider<MainRepository>,
    private val smartersXCRepository: Provider<SmartersXCRepository>
) {
    fun getRepository(isSmartersV2: Boolean): BaseRepository =
        if (isSmartersV2) mainRepository.get() else smartersXCRepository.get()
}
