/*
 * value is public and starts null, so callers set it directly.
 */
package unnamed

/** Holds the last database that a helper opened. */
class RefHolder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}
