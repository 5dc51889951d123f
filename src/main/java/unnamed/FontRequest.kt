package unnamed

/** A request for fonts. */
open class FontRequest
