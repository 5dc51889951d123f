/*
 * Ties a requesting child to its scroll container. localRectFor uses the source's own rect when it
 * has one, and falls back to the layer's last bounds when that rect is null.
 */
package unnamed

/** A child that can ask its scroll [container] to bring part of it into view. */
class ViewRequestNode(val container: ScrollContainerNode) {
    var attached = true

    companion object {
        /** The requested rectangle in the container's space, or null when detached or not yet laid out. */
        fun localRectFor(node: ViewRequestNode, layer: LayerNode, source: BoundsSource): Bounds? =
            if (node.attached) source.rect ?: layer.lastBounds else null
    }
}
