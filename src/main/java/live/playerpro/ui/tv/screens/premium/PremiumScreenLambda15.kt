/*
 * Calls logout on the captured AuthViewModel each time it is invoked.
 */
package live.playerpro.ui.tv.screens.premium

import live.playerpro.viewmodel.AuthViewModel

internal class PremiumScreenLambda15(
    private val model: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        model.logout()
    }
}
