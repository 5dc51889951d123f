/*
 * A Runnable that calls onExpired on its ad; the tag byte is not kept.
 */
package unnamed

/** Tells [ad] that it expired (tag 2). */
class AdTask(private val ad: Ad, tag: Byte) : Runnable {
    override fun run() = ad.onExpired()
}
