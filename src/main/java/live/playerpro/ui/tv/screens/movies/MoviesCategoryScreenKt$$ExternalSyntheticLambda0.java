/*
 * Invokable that renders MoviesCategoryScreen for a captured MoviesViewModel when handed a
 * composer, with the flags fixed to updateChangedFlags(1).
 */
package live.playerpro.ui.tv.screens.movies;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.playerpro.viewmodel.MoviesViewModel;

public final class MoviesCategoryScreenKt$$ExternalSyntheticLambda0 implements Function2 {

    /**
     * Chooses the switch branch in invoke; it comes from the constructor's third argument.
     */
    public final int classId;

    public final MoviesViewModel viewModel;

    public MoviesCategoryScreenKt$$ExternalSyntheticLambda0(MoviesViewModel viewModel, int i, int i2) {
        this.classId = i2;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ((Integer) obj2).intValue();
        // Each branch casts the first argument to ComposerImpl and calls MoviesCategoryScreen with
        // the stored viewModel, the flags from updateChangedFlags(1) and a default mask of 0.
        switch (i) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MoviesScreenKt.MoviesCategoryScreen(viewModel, composerImpl, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MoviesScreenKt.MoviesCategoryScreen(viewModel, composerImpl2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }

    }
}
