/*
 * released starts false, and the session reference never changes after construction.
 */
package unnamed

/** Controls the playback [session] of a screen until it is released. */
class PlayerController(val session: PlaybackSession) {
    var released = false
}
