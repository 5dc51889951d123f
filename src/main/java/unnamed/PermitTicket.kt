package unnamed

/** A queued permit request made in [epoch]. */
class PermitTicket(val epoch: Int)
