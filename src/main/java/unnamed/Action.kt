/*
 * A fun interface, so a Kotlin lambda with no parameters can stand for it.
 */
package unnamed

/** A continuation with no arguments. */
fun interface Action {
    operator fun invoke()
}
