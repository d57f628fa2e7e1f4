/*
 * Wraps a callback so it can run with no arguments, chosen by kind. Kind 0 runs a
 * PortraitClickHandler in non-split mode unless flag is set. Any other kind calls its function
 * with the negation of flag.
 */
package live.playerpro.ui.phone.screens.player

import com.ogury.ad.common.`a$$ExternalSyntheticLambda1`

class PortraitLambda13 : Function0<Unit> {
    private var kind: Int = 0
    private lateinit var function: Any
    private var flag: Boolean = false

    constructor(kind: Int, function: Function1<*, *>, flag: Boolean) {
        this.kind = kind
        this.function = function
        this.flag = flag
    }

    /**
     * This constructor always yields kind 0.
     */
    constructor(flag: Boolean, o: PortraitClickHandler) {
        kind = 0
        function = o
        this.flag = flag
    }

    // Function0
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val handler = function as PortraitClickHandler
                // A true flag makes kind 0 do nothing.
                if (!flag) {
                    handler.invoke(false)
                }
            }

            1 -> (function as `a$$ExternalSyntheticLambda1`).invoke(!flag)
            else -> (function as (Boolean) -> Unit).invoke(!flag)
        }
    }
}
