package unnamed

import android.content.res.Resources

/** Loads fonts from [resources], falling back to [fallback]. */
class ResourceFontLoader(@JvmField val resources: Resources, @JvmField val fallback: FontFallback) : FontLoader
