package unnamed

/** The cast media-route dialog. */
open class CastDialog
