package unnamed

/** Where this installation came from, and the progress of resolving it. */
data class AttributionState(
    val resolved: Boolean = false,
    val acquisitionChannel: AcquisitionChannel = AcquisitionChannel.UNKNOWN,
    val attempts: Int = 0,
    val nextAttemptAtMs: Long = 0L,
    val eventClaimed: Boolean = false,
    val adsCampaignId: String? = null
)
