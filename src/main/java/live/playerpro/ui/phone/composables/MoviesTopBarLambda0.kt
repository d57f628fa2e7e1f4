/*
 * Re-invokes one of two composables with saved arguments, chosen by classId: 0 calls MoviesTopBar
 * and any other value calls ChannelsScreen. Both public constructors write into the same fields.
 * For the top bar, first and extra hold a String and a () -> Unit. For the channels screen, they
 * hold the two view models. invoke casts them back by branch, so the stored types must match
 * classId.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.ImageLoaders
import coil.size.Dimension
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class MoviesTopBarLambda0 private constructor(
    private val classId: Int,
    private val state: DrawerState,
    private val first: Any?,
    private val flag: Boolean,
    private val onShowCastDevices: () -> Unit,
    private val onSearchOrPageChange: (Any?) -> Unit,
    private val extra: Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * This is the top bar form; classId is always 0 and function2 is kept in extra.
     */
    constructor(
        state: DrawerState,
        s: String,
        z: Boolean,
        function: () -> Unit,
        function1: (Any?) -> Unit,
        function2: () -> Unit,
        i: Int,
    ) : this(0, state, s, z, function, function1, function2, i)

    /**
     * This is the channels form, and i1 becomes classId. With 0, the top-bar branch would cast the
     * view model to String and fail.
     */
    constructor(
        model: ChannelsViewModel,
        model1: UserPreferencesViewModel,
        z: Boolean,
        state: DrawerState,
        function: () -> Unit,
        function1: (Any?) -> Unit,
        i: Int,
        i1: Int,
    ) : this(i1, state, model, z, function, function1, model1, i)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                p1 as ComposerImpl
                (p2 as Number).toInt()
                val composer = p1
                // ORs in bit 1 before refreshing the saved flags, so the re-invoked call is
                // treated as changed; for example, changed 6 becomes 7 before the update.
                val i = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val p0 = state
                val str = first as String
                val z = flag
                val p3 = onShowCastDevices
                val p4 = onSearchOrPageChange
                @Suppress("UNCHECKED_CAST")
                val p5 = extra as () -> Unit
                Dimension.MoviesTopBar(p0, str, z, p3, p4, p5, composer, i)
                return Unit
            }
            else -> {
                p1 as ComposerImpl
                (p2 as Number).toInt()
                // These casts hold only when the object came from the view model constructor.
                val f1 = first as ChannelsViewModel
                val f2 = extra as UserPreferencesViewModel
                val composer = p1
                val i = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val z = flag
                val p3 = state
                val p4 = onShowCastDevices
                val p5 = onSearchOrPageChange
                ImageLoaders.ChannelsScreen(f1, f2, z, p3, p4, p5, composer, i)
                return Unit
            }
        }
    }
}
