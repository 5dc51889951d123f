/*
 * Marks a component released under its lock before closing its resources in reverse order, so
 * later calls do nothing, even when a close throws.
 */
package unnamed

object ComponentRelease {
    /** Closes the component's resources once, the last acquired first. */
    fun release(component: ReleasableComponent) = synchronized(component) {
        if (!component.released) {
            component.released = true
            component.resources.asReversed().forEach { it.close() }
            component.resources.clear()
        }
    }
}
