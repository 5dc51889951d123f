/*
 * Holds one value that readers see through a volatile field and writers change under a lock.
 */
package unnamed

/**
 * An observable value cell. Every write goes through [updateState], which compares and sets.
 */
class StateCell(initial: Any?) {
    @Volatile
    private var current: Any? = initial

    var value: Any?
        get() = current
        set(newValue) {
            // Passing null as expected makes a plain write always succeed.
            updateState(null, newValue)
        }

    /** Sets [newValue] when the cell holds [expected]; a null [expected] sets it always. */
    @Synchronized
    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected != null && expected != current) return false
        current = newValue
        return true
    }
}
