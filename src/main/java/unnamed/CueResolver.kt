/*
 * Contract for a time-ordered cue store: insertion, lookup by time, sync-point search, trimming
 * and clearing.
 */
package unnamed

/** Cues kept in start-time order and looked up by time (microseconds). */
interface CueResolver {
    fun findPreviousSync(l: Long): Long
    fun findNextSync(l: Long): Long
    fun insertSample(cues: TimedCues, l: Long): Boolean
    fun getSampleAt(l: Long): CueList
    fun discardBefore(l: Long)
    fun clear()
}
