/*
 * Defers a call to SettingsScreenKt.DrownDownField, keeping the value list, selected index and
 * selection callback so that a ComposerImpl can later run it again through invoke. The $r8$classId
 * set at construction selects a switch branch, and both branches pass the same three captured
 * values.
 */
package live.playerpro.ui.phone.screens.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 $onSelect;
    /**
     * Passed through unchanged; nothing here checks it against the size of $values.
     */
    public final /* synthetic */ int $selectedIndex;
    public final /* synthetic */ List $values;

    public /* synthetic */ SettingsScreenKt$$ExternalSyntheticLambda1(List list, int i, Function1 function1, int i2, int i3) {
        this.$r8$classId = i3;
        this.$values = list;
        this.$selectedIndex = i;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // The flags come from the constant 1 alone, not from any captured value, and the
                // second argument to invoke is read only as a Number.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.DrownDownField(this.$values, this.$selectedIndex, this.$onSelect, composer, i);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.DrownDownField(this.$values, this.$selectedIndex, this.$onSelect, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
