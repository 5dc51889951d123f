package unnamed

/** Playback [mode] and its [pendingCount]; the skip countdown holds while mode 2 has items pending. */
class PlaybackStatus(@JvmField var mode: Int = 0, @JvmField var pendingCount: Int = 0)
