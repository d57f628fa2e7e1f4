/*
 * Gives the activity-level component what the Hilt view model factory needs. It keeps the
 * singleton and activity-retained components it was built from. getHiltInternalFactoryFactory
 * pairs the fourteen view model names from getViewModelKeys with a builder that makes one
 * ViewModelCImpl per view model. That ViewModelCImpl carries the view model's SavedStateHandle and
 * both parent components. Nothing is cached between calls.
 */
package live.playerpro

import androidx.lifecycle.SavedStateHandle
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponent, MainActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, TvActivity_GeneratedInjector,
    ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {

    /**
     * Keys are class names, each mapped to true, and LazyClassKeyMap lets callers look them up by
     * Class. The same fourteen names key ViewModelCImpl.getHiltViewModelMap.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // Map builder keyed by view model class name, sized for the fourteen entries below
        val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(14)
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
        // buildOrThrow throws IllegalArgumentException if a name is put twice, so a duplicated
        // entry here fails on the first call.
        return LazyClassKeyMap.of(builder.buildOrThrow())
    }

    /**
     * Each call builds a new key map and a new component builder for the factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

    /**
     * Each view model component gets the SavedStateHandle of the view model it builds.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        // Set by savedStateHandle(). build() reads it, so calling build() first throws
        // UninitializedPropertyAccessException.
        lateinit var savedStateHandle: SavedStateHandle

        override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

        // Returns the same builder for chaining and does not keep the lifecycle.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

        // Each build yields a new component, while every such component reaches the same singleton
        // and retained parents.
        override fun build(): ViewModelComponent =
            `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl, savedStateHandle)
    }
}
