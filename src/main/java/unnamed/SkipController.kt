/*
 * Holds an ad's skip countdown state and playback status; onSkipReady tells the listener, doing
 * nothing when there is none.
 */
package unnamed

/** The skip button of an ad: its countdown state and who is told about it. */
class SkipController(@JvmField val tag: String, @JvmField val skipListener: SkipListener?) {
    @JvmField
    val skipState = SkipState()
    @JvmField
    val playback = PlaybackStatus()

    companion object {
        @JvmStatic
        fun onSkipReady(controller: SkipController) {
            controller.skipListener?.onSkipReady()
        }
    }
}
