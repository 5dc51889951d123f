package unnamed

/** Playback [mode] (2 = waiting) and the number of pending items. */
class PlaybackStatus(@JvmField var mode: Int = 0, @JvmField var pendingCount: Int = 0)
