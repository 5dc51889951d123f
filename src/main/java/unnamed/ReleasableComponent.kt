/*
 * resources is a mutable list; released starts false, and nothing here sets it.
 */
package unnamed

import java.io.Closeable

/** A component that holds [resources] until it is released through [ComponentRelease]. */
class ReleasableComponent {
    val resources = mutableListOf<Closeable>()
    var released = false
}
