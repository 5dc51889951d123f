/*
 * Declares hooks to release an ad's resources, stop its playback and mark it idle; no call order
 * is set here.
 */
package unnamed

interface AdLifecycle {
    fun releaseResources()
    fun stopPlayback()
    fun onIdle()
}
