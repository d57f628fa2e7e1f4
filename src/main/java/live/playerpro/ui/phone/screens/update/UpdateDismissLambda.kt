package live.playerpro.ui.phone.screens.update

/**
 * Dismisses the update dialog: for a mandatory update the activity is closed,
 * otherwise onDismiss() is called.
 */
class UpdateDismissLambda(
    private val updateData: live.playerpro.util.UpdateData,
    private val context: android.content.Context,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A mandatory update cannot be dismissed. If no activity is found for the context, nothing
        // happens.
        if (updateData.mandatory) {
            getComponentActivity(context)?.finish()
        } else {
            onDismiss()
        }
    }
}
