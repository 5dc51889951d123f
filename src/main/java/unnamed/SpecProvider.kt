/*
 * Returns the scalar spec for an integer index.
 */
package unnamed

interface SpecProvider {
    fun get(i: Int): ScalarSpec
}
