/*
 * Declares six dynamic composition locals, named for the playlists view model, navigation
 * controller, cast manager, auth manager, shared transition scope and animated visibility scope.
 * Each is built at class load around an AppKt$$ExternalSyntheticLambda0 picked by an int selector,
 * which serves as its default factory.
 */
package live.playerpro;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

public abstract class MainActivityKt {
    public static final DynamicProvidableCompositionLocal LocalAnimatedVisibilityScope;
    public static final DynamicProvidableCompositionLocal LocalAuthManager;
    public static final DynamicProvidableCompositionLocal LocalCastManager;
    public static final DynamicProvidableCompositionLocal LocalNavController;
    public static final DynamicProvidableCompositionLocal LocalPlaylistsVM;
    public static final DynamicProvidableCompositionLocal LocalSharedTransitionScope;

    static {
        AppKt$$ExternalSyntheticLambda0 playlistsVmFactory = new AppKt$$ExternalSyntheticLambda0(9);
        LocalPlaylistsVM = new DynamicProvidableCompositionLocal(playlistsVmFactory);
        AppKt$$ExternalSyntheticLambda0 navControllerFactory = new AppKt$$ExternalSyntheticLambda0(10);
        LocalNavController = new DynamicProvidableCompositionLocal(navControllerFactory);
        AppKt$$ExternalSyntheticLambda0 castManagerFactory = new AppKt$$ExternalSyntheticLambda0(11);
        LocalCastManager = new DynamicProvidableCompositionLocal(castManagerFactory);
        AppKt$$ExternalSyntheticLambda0 authManagerFactory = new AppKt$$ExternalSyntheticLambda0(12);
        LocalAuthManager = new DynamicProvidableCompositionLocal(authManagerFactory);
        AppKt$$ExternalSyntheticLambda0 sharedTransitionScopeFactory = new AppKt$$ExternalSyntheticLambda0(13);
        LocalSharedTransitionScope = new DynamicProvidableCompositionLocal(sharedTransitionScopeFactory);
        // Uses selector 13, the same as the shared transition scope, so both get the same kind of
        // default factory; they are still two separate locals, and providing one does not provide
        // the other.
        AppKt$$ExternalSyntheticLambda0 animatedVisibilityScopeFactory = new AppKt$$ExternalSyntheticLambda0(13);
        LocalAnimatedVisibilityScope = new DynamicProvidableCompositionLocal(animatedVisibilityScopeFactory);
    }
}
