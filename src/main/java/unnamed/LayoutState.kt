/*
 * Keeps its starting bounds inside a StateCell rather than as a plain field.
 */
package unnamed

class LayoutState(bounds: LayoutBounds) {
    val bounds = StateCell(bounds)
}
