/*
 * Toggles a navigation drawer as a no-argument callback. Each call launches a coroutine in the
 * given scope that opens the drawer when closed and closes it otherwise. It returns Unit at once
 * without waiting for the drawer to move.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch

class MoviesTopBarActionLambda(
    private val scope: ContextScope,
    private val drawerState: DrawerState?,
    private val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            else -> {
                scope.launch {
                    val ds = drawerState
                    // A null drawer state makes the launched coroutine do nothing.
                    if (ds != null) {
                        if (ds.currentValue == DrawerValue.Closed) {
                            ds.open()
                        } else {
                            ds.close()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
