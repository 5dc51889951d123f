package unnamed

/** A window size: [pixels] packs integer width and height, [dp] packs them as float dp. */
data class WindowSize(val pixels: Long, val dp: Long)
