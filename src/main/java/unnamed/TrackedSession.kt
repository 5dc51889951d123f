/*
 * The weak reference lets the view be collected while the session exists.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

/** A session that watches a view without keeping it alive. */
class TrackedSession(view: View) {
    val viewRef = WeakReference(view)
}
