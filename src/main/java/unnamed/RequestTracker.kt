/*
 * putIfAbsent returns null only for the first outcome, so complete reports true exactly once per
 * request.
 */
package unnamed

/** Resolves tracked requests; each one keeps the first outcome it is given. */
class RequestTracker {
    val outcomes = HashMap<TrackedRequest, RequestOutcome>()

    fun complete(request: TrackedRequest, outcome: RequestOutcome): Boolean =
        outcomes.putIfAbsent(request, outcome) == null
}
