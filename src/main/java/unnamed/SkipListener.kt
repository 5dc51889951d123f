/*
 * Told of the skip countdown's progress and when skipping becomes possible.
 */
package unnamed

interface SkipListener {
    fun onSkipProgress(percent: Int, secondsLeft: Int)

    fun onSkipReady()
}
