/*
 * Holds two shared composable bodies told apart by kind: kind 0 composes the TV player screen and
 * any other kind composes PlayerScreen from the phone package. Each invoke receives the composer
 * and an int of change flags. It skips the group when the flags show nothing to redo and the
 * composer allows skipping. Otherwise it composes the screen, and both paths return Unit.
 */
package live.playerpro;

import androidx.compose.runtime.ComposerImpl;

import live.playerpro.ui.phone.screens.player.PlayerScreenKt;
import live.playerpro.ui.tv.screens.player.TvPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$PlayerActivityKt$lambda_1$1 implements Function2 {

    public static final ComposableSingletons$PlayerActivityKt$lambda_1$1 INSTANCE;
    public static final ComposableSingletons$PlayerActivityKt$lambda_1$1 INSTANCE_1;

    // 0: TV player screen; otherwise the regular player screen
    public final int kind;

    static {
        // INSTANCE is the TV body and INSTANCE_1 the other player body, each built once when the
        // class loads.
        ComposableSingletons$PlayerActivityKt$lambda_1$1 tvScreenLambda = new ComposableSingletons$PlayerActivityKt$lambda_1$1(0);
        INSTANCE = tvScreenLambda;
        ComposableSingletons$PlayerActivityKt$lambda_1$1 playerScreenLambda = new ComposableSingletons$PlayerActivityKt$lambda_1$1(1);
        INSTANCE_1 = playerScreenLambda;
    }

    public ComposableSingletons$PlayerActivityKt$lambda_1$1(int i) {
        kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                composer = (ComposerImpl) obj;
                int intValue = ((Number) obj2).intValue();
                // 11 is binary 1011, so the test passes only when bit 1 is set and bits 0 and 3
                // are clear: 2 or 6 pass, 3 or 10 fail. The group is skipped only if the composer
                // also reports skipping.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Composes the TV screen with zero change flags; the null arguments are
                    // marked as defaults (mask 3), so it takes its own view models. Both
                    // branches return Unit.
                    TvPlayerScreenKt.TvPlayerScreen(null, null, composer, 0, 3);
                    break;
                }
            default:
                composer = (ComposerImpl) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Same skip test as the TV branch; the single null argument is marked as
                    // default by mask 1.
                    PlayerScreenKt.PlayerScreen(null, composer, 0, 1);
                    break;
                }
        }
        return unit;
    }
}
