/*
 * Font fallback options; DEFAULT is the only one defined here.
 */
package unnamed

enum class FontFallback {
    DEFAULT
}
