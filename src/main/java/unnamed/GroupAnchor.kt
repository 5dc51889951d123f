package unnamed

/** Marks a group by its index in the group table. */
class GroupAnchor(val location: Int)
