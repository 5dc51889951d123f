package unnamed

/** A worker's reported progress, in percent. */
data class ProgressData(val percent: Int)
