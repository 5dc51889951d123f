/*
 * A mutable set of playback flags that starts RESUMED with autoplay on, pause allowed, and nothing
 * started, stopped or finished.
 */
package unnamed

/** One playback: the media it plays, its player, the host's lifecycle and the playback flags. */
class PlaybackSession(var media: String?, var player: SessionPlayer?) {
    var lifecycle = PlaybackLifecycle.RESUMED
    var stopped = false
    var finished = false
    var autoPlay = true
    var started = false
    var pauseAllowed = true
    var keepPlaying = false
    var resumeRequested = false
    var pauseRequested = false

    /**
     * Returns the field as it stands, with no derivation.
     */
    fun lifecycleState() = lifecycle

    fun hasMedia() = media != null

    /**
     * False when there is no player as well as when the player is not playing.
     */
    fun isPlaying() = player?.playing == true

    /** Marks the first start of the session. */
    fun start() {
        started = true
    }
}
