package unnamed

/** A parsed manifest: its duration in µs (MediaUtil.TIME_UNSET if not given) and its representations in document order. */
class ManifestDocument(val durationUs: Long, val representations: List<MediaRepresentation>)
