package unnamed

/** [duration] in seconds; 0 means no countdown runs. */
class SkipState(@JvmField var finished: Boolean = false, @JvmField var duration: Float = 0f)
