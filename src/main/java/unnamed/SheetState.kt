/*
 * Pairs a sheet's confirmation rule with its position cell, which starts at Collapsed.
 */
package unnamed

/** A bottom sheet's [position], moved only where [anchors] confirm it. */
class SheetState(confirmChange: (SheetPosition) -> Boolean) {
    val anchors = SheetAnchors(confirmChange)
    val position = StateCell(SheetPosition.Collapsed)
}
