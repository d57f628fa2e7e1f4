/*
 * Calls onChange with the key of the held map entry each time it is invoked, so a caller can bind
 * one selectable entry to a no-argument click action.
 */
package live.playerpro.ui.phone.screens.player.dialog

class AspectDialogLambda2<K>(
    val onChange: (K) -> Unit,
    val entry: Map.Entry<K, *>,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Every branch makes the same call, so any classId, including values other than 0 and 1,
        // passes entry.key.
        when (classId) {
            0 -> {
                this.onChange(
                    this.entry.key
                )

            }

            1 -> {
                this.onChange(
                    this.entry.key
                )

            }

            else -> {
                this.onChange(
                    this.entry.key
                )

            }
        }
    }
}
