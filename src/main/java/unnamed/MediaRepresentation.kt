package unnamed

/** One encoding of the media in a period: its id, bandwidth, base URL and segments. */
class MediaRepresentation(
    val id: String?,
    val bandwidth: Int,
    val baseUrl: String,
    val periodDurationUs: Long,
    val segmentIndex: SegmentIndex
)
