/*
 * Receives notifications of broken creatives as CreativeError values.
 */
package unnamed

interface CreativeErrorListener {
    fun notifyBrokenCreative(v1: CreativeError)
}
