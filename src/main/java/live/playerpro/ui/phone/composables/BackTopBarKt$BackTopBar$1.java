/*
 * Composable text content in which one class serves several call sites, and the id fixed at
 * construction picks which body invoke runs. Cases 0, 2 and 3, and every other id, show the
 * captured title string as Text. Case 1 instead shows a string resource chosen by whether the
 * title is null. Every body first checks the change flags and lets the composer skip the group
 * when nothing needs drawing.
 */
package live.playerpro.ui.phone.composables;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.IntOffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.playerpro.R;

public final class BackTopBarKt$BackTopBar$1 implements Function2 {

    public final int $r8$classId;
    public final String $title;

    public BackTopBarKt$BackTopBar$1(String str, int i) {
        this.$r8$classId = i;
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The id never changes after construction, so a given instance always takes the same
        // branch.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // The group is skipped only when the flags masked with 11 equal 2 and the composer
                // is skipping. For example, flags 2 give 2 & 11 = 2 and may skip, while flags 3
                // give 3 and always draw.
                if ((((Number) obj2).intValue() & 11) != 2 || !composerImpl.getSkipping()) {
                    TextKt.Text__4IGK_g(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            // Only this case never shows the title's own text. It uses the title purely as a null
            // test, so any non-null title shows the search string.
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composerImpl2.getSkipping()) {
                    // No title yet means the content is still loading
                    TextKt.Text__4IGK_g(IntOffsetKt.stringResource(this.$title == null ? R.string.loading : R.string.search, composerImpl2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131070);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composerImpl3.getSkipping()) {
                    TextKt.Text__4IGK_g(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 131070);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
            case 3:
                ComposerImpl composerImpl4 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composerImpl4.getSkipping()) {
                    TextKt.Text__4IGK_g(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 131070);
                    break;
                } else {
                    composerImpl4.skipToGroupEnd();
                    break;
                }
            default:
                ComposerImpl composerImpl5 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composerImpl5.getSkipping()) {
                    TextKt.Text__4IGK_g(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 131070);
                    break;
                } else {
                    composerImpl5.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
