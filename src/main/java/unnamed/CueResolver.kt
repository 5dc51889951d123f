package unnamed

/** Cues kept in start-time order and looked up by time (microseconds). */
interface CueResolver {
    fun findPreviousSync(timeUs: Long): Long
    fun findNextSync(timeUs: Long): Long
    fun insertSample(cues: TimedCues, currentPositionUs: Long): Boolean
    fun getSampleAt(timeUs: Long): CueList
    fun discardBefore(timeUs: Long)
    fun clear()
}
