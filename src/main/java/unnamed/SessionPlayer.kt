/*
 * Tracks whether a session is playing; only play() and pause() change it.
 */
package unnamed

/** The player of a playback session. */
class SessionPlayer {
    var playing = false
        private set

    fun play() {
        playing = true
    }

    fun pause() {
        playing = false
    }
}
