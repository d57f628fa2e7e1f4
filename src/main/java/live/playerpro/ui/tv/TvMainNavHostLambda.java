/*
 * Turns a two-argument function call into a call to TvNavigationKt.TvMainNavHost with the stored
 * NavHostController. The constructor keeps only the controller and classId; the view model and the
 * third argument are not stored. invoke treats its first argument as the composer, unboxes the
 * second as an Integer and returns Unit.
 */
package live.playerpro.ui.tv;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.playerpro.viewmodel.PlaylistsViewModel;

public final class TvMainNavHostLambda implements Function2 {
    public final int classId;
    public final NavHostController navController;

    public TvMainNavHostLambda(PlaylistsViewModel playlistsViewModel, NavHostController navHostController, int unused, int classId) {
        this.classId = classId;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so classId does not change the result.
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // The incoming changed value is only unboxed and dropped, so a null second
                // argument throws; updateChangedFlags(65) is passed in its place.
                TvNavigationKt.TvMainNavHost(this.navController, composerImpl, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                TvNavigationKt.TvMainNavHost(this.navController, composerImpl2, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }
}
