package unnamed

/** A configuration change. */
open class ConfigChange
