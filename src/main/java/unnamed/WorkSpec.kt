package unnamed

/** One scheduled piece of work and its state. */
data class WorkSpec(val id: String, val state: WorkState)
