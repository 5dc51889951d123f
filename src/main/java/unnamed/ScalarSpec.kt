package unnamed

/** An animation spec for one scalar value. */
interface ScalarSpec
