package unnamed

import android.content.Context
import android.view.View

/** A view that hosts listeners from the view registry. */
class HostView(context: Context) : View(context)
