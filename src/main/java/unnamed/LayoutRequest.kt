package unnamed

/** A request to lay out [owner] with [spec] and [input]; [pair] is its current bounds with the spec. */
data class LayoutRequest(val owner: LayoutOwner, val spec: LayoutSpec, val input: LayoutInput, val pair: SpecPair)
