/*
 * Only RESUMED counts as active; PAUSED is the one inactive state.
 */
package unnamed

/** The lifecycle of the screen that hosts a playback session. */
enum class PlaybackLifecycle {
    PAUSED, RESUMED;

    fun isActive() = this == RESUMED
}
