/*
 * Sets a navigation argument's type to int and uses the referenced value as its default.
 */
package live.playerpro.ui.phone

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Ref

/**
 * Provides a default int argument for the NavArgumentBuilder
 */
class NavArgumentIntDefault(private val ref: Ref.IntRef): (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.IntType
            // element is read at the moment the builder runs, so changing the reference later
            // leaves an already-built argument's default as it was.
            defaultValue = ref.element
        }
    }
}
