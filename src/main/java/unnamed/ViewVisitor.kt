/*
 * A fun interface, so a lambda can visit a view with its TypedHolder and write into the shared
 * JSONObject.
 */
package unnamed

import android.view.View
import org.json.JSONObject

fun interface ViewVisitor {
    fun visit(view: View, holder: TypedHolder, out: JSONObject)
}
