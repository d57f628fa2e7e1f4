/*
 * Zero-argument callback that does nothing and returns Unit, shared through a single static
 * INSTANCE.
 */
package live.playerpro.ui.tv.screens.movies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoviesCategoryScreenKt$MoviesCategoryScreen$3$1$1$1 implements Function0 {
    public static final MoviesCategoryScreenKt$MoviesCategoryScreen$3$1$1$1 INSTANCE = new MoviesCategoryScreenKt$MoviesCategoryScreen$3$1$1$1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
