/*
 * The two style variants, plain and outlined.
 */
package unnamed

enum class StyleType {
    PLAIN,
    OUTLINED
}
