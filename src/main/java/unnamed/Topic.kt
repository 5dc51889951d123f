package unnamed

/** A feed topic that the user can select. */
class Topic
