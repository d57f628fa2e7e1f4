/*
 * Zero-argument callback that calls onChange with a fixed argument chosen by switching_field: null
 * for 0 and for any value other than 1 or 2, an empty string for 1, and false for 2. It returns
 * Unit in every case.
 */
package live.playerpro.ui.phone.screens.series

class PortraitKtExternalSyntheticLambda1(
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val switching_field: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (switching_field) {
            0 -> {
                onChange.invoke(null)
                return Unit
            }
            1 -> {
                onChange.invoke("")
                return Unit
            }
            2 -> {
                onChange.invoke(false)
                return Unit
            }
            else -> {
                onChange.invoke(null)
                return Unit
            }
        }
    }
}
