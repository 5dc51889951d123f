/*
 * The flag starts false and then follows the latest attach or detach callback; only those
 * callbacks change it.
 */
package unnamed

import android.view.View

/** Tracks whether the view it listens to is attached to a window. */
class AttachListener : View.OnAttachStateChangeListener {
    var attached = false
        private set

    override fun onViewAttachedToWindow(v: View) {
        attached = true
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
    }
}
