package unnamed

/** The progress stored for one work spec. */
data class ProgressRow(val workSpecId: String, val progress: ProgressData)
