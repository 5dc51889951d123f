/*
 * Visibility starts true; canDismiss needs both the dismissible flag and current visibility, while
 * dismiss hides the dialog without checking either.
 */
package unnamed

/** A dialog that is shown until dismissed, when dismissal is allowed. */
open class DialogController(private val dismissible: Boolean) {
    val visible = StateCell(true)

    fun canDismiss(): Boolean = dismissible && visible.value == true

    fun dismiss() {
        visible.value = false
    }
}
