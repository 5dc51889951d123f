/*
 * SUPPLIER builds a new exception on every call, for Supplier-taking APIs such as orElseThrow.
 */
package unnamed

import java.util.function.Supplier

/** Thrown when the entry stack is peeked while empty. */
class MissingEntry : NoSuchElementException("No entry") {
    companion object {
        @JvmField
        val SUPPLIER: Supplier<MissingEntry> = Supplier { MissingEntry() }
    }
}
