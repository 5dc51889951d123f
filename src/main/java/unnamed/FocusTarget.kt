/*
 * Focus flag holder; the companion's release clears the flag on a given target.
 */
package unnamed

/** Something that can hold input focus. */
class FocusTarget {
    var focused = false

    companion object {
        fun release(target: FocusTarget) {
            target.focused = false
        }
    }
}
