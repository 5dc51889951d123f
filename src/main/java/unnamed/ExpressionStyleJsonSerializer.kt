/*
 * Builds a JSONObject from an ExpressionStyle, writing six optional expressions under fixed keys
 * and the style by its enum name.
 */
package unnamed

import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Writes an [ExpressionStyle] as JSON: each present expression's raw value by property name, and the style. */
class ExpressionStyleJsonSerializer {
    fun serialize(context: ParsingContext, value: ExpressionStyle): JSONObject {
        val json = JSONObject()
        fun put(key: String, expression: Expression<*>?) {
            // An absent expression leaves its key out; a raw value that is an enum constant is
            // written as its name string, so LEFT becomes "LEFT", and any other value is written
            // as it is.
            if (expression != null) json.put(key, (expression.rawValue as? Enum<*>)?.name ?: expression.rawValue)
        }
        put("label", value.label)
        put("hint", value.hint)
        put("enabled", value.enabled)
        put("alignment", value.alignment)
        put("visible", value.visible)
        put("placeholder", value.placeholder)
        // JSONObject.put returns the same object, so this adds the style and returns the whole
        // object.
        return json.put("style", value.style.name)
    }
}
