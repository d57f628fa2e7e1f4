/*
 * Runs one click action that hands a fixed index onward, either to a Function1 callback (classId
 * 0) or into a MutableIntState (classId 1). The constructor that is used sets classId, and invoke
 * casts target back to match it.
 */
package live.playerpro.ui.tv.screens.settings

import androidx.compose.runtime.MutableIntState

/* synthetic lambda */
class SettingsScreenKtExternalSyntheticLambda6 : Function0<Any?> {
    val classId: Int
    val index: Int
    val target: Any

    constructor(index: Int, state: MutableIntState) {
        this.classId = 1
        this.index = index
        this.target = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val onChange = target as Function1<Int, Any?>
                onChange.invoke(index)
                return Unit
            }
            else -> {
                val state = target as MutableIntState
                // Writing intValue replaces the held number, e.g. index 2 makes later reads of the
                // state return 2.
                state.intValue = index
                return Unit
            }
        }
    }

    constructor(onChange: Function1<Int, Any?>, index: Int) {
        this.classId = 0
        this.target = onChange
        this.index = index
    }
}
