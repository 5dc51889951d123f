/*
 * Builds a JSON object with keys x, y, width and height.
 */
package unnamed

import org.json.JSONObject

object ViewBounds {
    @JvmStatic
    fun toJson(x: Int, y: Int, w: Int, h: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", w).put("height", h)
}
