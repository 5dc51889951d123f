/*
 * Keeps the shape, clip flag and bounds a layer last used, plus an initialized flag; all layers
 * share one LayerScope through the companion.
 */
package unnamed

import android.view.View

/** A drawn layer that caches its last outline and invalidates its [owner] view when the clip changes or it is invalidated. */
class LayerNode(val owner: View) : InvalidatableNode() {
    var lastShape: LayerShape? = null
    var lastClip = false
    var lastBounds: Bounds? = null
    var lastOutsetBounds = Bounds.empty
    var initialized = false

    /**
     * Asks Android to redraw the owner view, which must happen on the UI thread.
     */
    override fun onInvalidated() = owner.invalidate()

    companion object {
        /** The scope every layer's block writes into before its outline is taken. */
        val sharedScope = LayerScope()
    }
}
