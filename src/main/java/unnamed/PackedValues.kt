/*
 * same compares two packed longs bit for bit, without unpacking them.
 */
package unnamed

object PackedValues {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
