/*
 * entryFor creates a ViewEntry on a view's first lookup and returns that same entry on later
 * lookups.
 */
package unnamed

import android.view.View
import java.util.WeakHashMap

/** Per-view entries, dropped with their views. */
object ViewRegistry {
    private val entries = WeakHashMap<View, ViewEntry>()

    fun entryFor(view: View): ViewEntry = entries.getOrPut(view) { ViewEntry() }
}
