package unnamed

/** A request whose outcome a RequestTracker waits for. */
class TrackedRequest
