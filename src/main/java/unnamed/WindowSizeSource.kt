package unnamed

import android.view.View

/** A view whose window size is asked for. */
class WindowSizeSource(val view: View)
