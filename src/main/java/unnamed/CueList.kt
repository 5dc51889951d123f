package unnamed

/** The cues in effect over one time span. */
interface CueList
