/*
 * An alignment choice with a single value.
 */
package unnamed

enum class AlignmentMode {
    DEFAULT
}
