/*
 * Throws NoSuchElementException; the Nothing type marks the call as one that never returns.
 */
package unnamed

object CollectionErrors {
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}
