/*
 * Stores the arguments of one composable call so the call can be repeated later with a given
 * composer. A constructor fixes kind and fills three object slots and two int slots, whose meaning
 * depends on kind. invoke casts the first argument to ComposerImpl, unboxes and discards the
 * second, and builds the changed flags through RecomposeScopeImplKt.updateChangedFlags. It then
 * calls Player, AspectDialog or Body with the stored values.
 */
package live.playerpro.ui.phone.screens.player;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import live.playerpro.model.MediaPlayable;
import live.playerpro.ui.tv.composables.ButtonsKtSyntheticLambda0;
import live.playerpro.util.player.PlayerObject;

/* Recomposition restart lambda shared by Player, AspectDialog and Body; kind selects the call. */
public final class PlayerKtSyntheticLambda4 implements Function2 {
    /**
     * 0 calls Player, 1 calls AspectDialog, and any other value (the constructor sets 2) calls
     * Body.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int intArg0;
    public final int intArg1;

    /**
     * For Body, arg0 holds the portrait lambda and arg1 holds the media item, the reverse of the
     * Player layout. The changed argument is not stored.
     */
    public PlayerKtSyntheticLambda4(MediaPlayable mediaPlayable, int value, int otherValue, PortraitKtSyntheticLambda5 portraitKtSyntheticLambda5, ButtonsKtSyntheticLambda0 buttonsKtSyntheticLambda0, int changed) {
        this.kind = 2;
        this.arg1 = mediaPlayable;
        this.intArg0 = value;
        this.intArg1 = otherValue;
        this.arg0 = portraitKtSyntheticLambda5;
        this.arg2 = buttonsKtSyntheticLambda0;
    }

    /**
     * For Player, intArg1 holds the defaults mask rather than the changed flags. The changed
     * argument is not stored.
     */
    public PlayerKtSyntheticLambda4(Modifier modifier, MediaPlayable mediaPlayable, PlayerObject playerObject, int value, int changed, int defaults) {
        this.kind = 0;
        this.arg0 = modifier;
        this.arg1 = mediaPlayable;
        this.arg2 = playerObject;
        this.intArg0 = value;
        this.intArg1 = defaults;
    }

    /**
     * For AspectDialog, intArg1 holds the caller's changed flags, which invoke reuses.
     */
    public PlayerKtSyntheticLambda4(int value, Modifier modifier, Function0 onBack, Function1 onChange, int changed) {
        this.kind = 1;
        this.intArg0 = value;
        this.arg0 = modifier;
        this.arg1 = onBack;
        this.arg2 = onChange;
        this.intArg1 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Player always gets the constant 513, which already has its lowest bit set;
                // stored flags play no part.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(513);
                Modifier modifier = (Modifier) this.arg0;
                MediaPlayable mediaPlayable = (MediaPlayable) this.arg1;
                PlayerObject playerObject = (PlayerObject) this.arg2;
                int value = this.intArg0;
                int defaults = this.intArg1;
                PlayerKt.Player(modifier, mediaPlayable, playerObject, value, composerImpl, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // ORing with 1 forces the lowest bit on while keeping the caller's other bits. For
                // example, stored 6 becomes 7 before updateChangedFlags.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.intArg1 | 1);
                Modifier modifier2 = (Modifier) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                Function1 function1 = (Function1) this.arg2;
                int selected = this.intArg0;
                PlayerKt.AspectDialog(selected, modifier2, function0, function1, composerImpl2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Body gets only the lowest bit, since no changed flags were kept for it.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PortraitKt.Body((MediaPlayable) this.arg1, this.intArg0, this.intArg1, (PortraitKtSyntheticLambda5) this.arg0, (ButtonsKtSyntheticLambda0) this.arg2, composerImpl3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
