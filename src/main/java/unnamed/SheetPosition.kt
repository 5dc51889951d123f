/*
 * The three positions a bottom sheet can rest in.
 */
package unnamed

enum class SheetPosition { Hidden, Collapsed, Expanded }
