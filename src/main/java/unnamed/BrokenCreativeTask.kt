/*
 * Runs the controller's broken-creative listener with the error; the tag byte is not kept.
 */
package unnamed

/** Reports [error] to [controller] (tag 8). */
class BrokenCreativeTask(private val controller: AdController, private val error: CreativeError, tag: Byte) : Runnable {
    override fun run() = controller.brokenCreativeListener(error)
}
