/*
 * Pairs layout bounds with a layout spec, compared by both values.
 */
package unnamed

data class SpecPair(val bounds: LayoutBounds, val spec: LayoutSpec)
