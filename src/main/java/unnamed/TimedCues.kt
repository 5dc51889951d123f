package unnamed

/** Cues shown from [startTimeUs] to [endTimeUs] (-9223372036854775807 = no end). */
class TimedCues(@JvmField val startTimeUs: Long, @JvmField val endTimeUs: Long, @JvmField val cues: CueList)
