package live.playerpro

import com.google.common.collect.Maps

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

import okhttp3.internal.http.StatusLine

/**
 * Activity-level component. It keeps the singleton and retained components it was built from and
 * injects MainActivity, PlayerActivity and TvActivity.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : MainActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, TvActivity_GeneratedInjector,
    ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {

    /**
     * Lists the view model class names this component can supply. Keys are plain strings, so
     * renaming or moving a view model class means updating its entry here.
     */
    fun getViewModelKeys(): LazyClassKeyMap<*> {
        // The expected size of 14 matches the fourteen entries below. A negative size is rejected.
        Maps.checkNonnegative(14, "expectedSize")
        // Map builder keyed by view model class name
        val builder = StatusLine(14)
        builder.put("live.playerpro.viewmodel.AddPlaylistViewModel", true)
        builder.put("live.playerpro.viewmodel.ChannelsViewModel", true)
        builder.put("live.playerpro.viewmodel.CheckDataViewModel", true)
        builder.put("live.playerpro.viewmodel.ConfigViewModel", true)
        builder.put("live.playerpro.viewmodel.DataViewModel", true)
        builder.put("live.playerpro.viewmodel.LinksViewModel", true)
        builder.put("live.playerpro.viewmodel.MovieDetailsViewModel", true)
        builder.put("live.playerpro.viewmodel.MoviesViewModel", true)
        builder.put("live.playerpro.viewmodel.PairingViewModel", true)
        builder.put("live.playerpro.viewmodel.PlayerViewModel", true)
        builder.put("live.playerpro.viewmodel.PlaylistsViewModel", true)
        builder.put("live.playerpro.viewmodel.SerieDetailsViewModel", true)
        builder.put("live.playerpro.viewmodel.SeriesViewModel", true)
        builder.put("live.playerpro.viewmodel.UserPreferencesViewModel", true)
        // LazyClassKeyMap matches class lookups against these string keys, so no view model class
        // has to be loaded up front.
        return LazyClassKeyMap(builder.buildOrThrow())
    }
}
