package unnamed

/** The states of a piece of work, stored by ordinal. */
enum class WorkState { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
