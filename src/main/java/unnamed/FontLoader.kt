package unnamed

/** Loads fonts. */
interface FontLoader
