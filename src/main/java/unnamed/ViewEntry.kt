/*
 * Keeps release listeners in insertion order.
 */
package unnamed

class ViewEntry {
    val listeners = ArrayList<ReleaseListener>()
}
