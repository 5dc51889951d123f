/*
 * Implementations report whether their phase is loaded and handle destroy.
 */
package unnamed

/** Loads and shows one phase of an ad. */
interface PhaseController {
    fun isLoaded(): Boolean

    fun destroy()
}
