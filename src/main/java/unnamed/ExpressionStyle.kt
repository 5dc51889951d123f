/*
 * Holds optional and required expressions plus a fixed style value, and compares, hashes and
 * serializes them. Equality resolves each expression, each side with its own resolver, so
 * instances built from different expressions can still match when their current values agree. The
 * hash uses the expression objects, not their resolved values, and is cached after the first call.
 * Serialization passes the whole instance to a serializer taken from the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ExpressionStyle(
    val label: Expression<String>?,
    val hint: Expression<String>?,
    val enabled: Expression<Boolean>?,
    val alignment: Expression<AlignmentMode>,
    val visible: Expression<Boolean>,
    val placeholder: Expression<String>?,
    val style: StyleType
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash() call, which fills it.
     */
    var cachedHash: Int? = null

    /**
     * Resolves the fields pairwise, this side with resolver and the other with otherResolver, and
     * returns false at the first mismatch. A missing optional expression gives null, and that null
     * is compared like any other value. alignment and style are compared with === instead of ==.
     */
    fun isEqualTo(other: ExpressionStyle?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false

        val label = this.label?.evaluate(resolver)
        val otherLabel = other.label?.evaluate(otherResolver)
        if (label != otherLabel) return false
        val hint = this.hint?.evaluate(resolver)
        val otherHint = other.hint?.evaluate(otherResolver)
        if (hint != otherHint) return false
        val enabled = this.enabled?.evaluate(resolver)
        val otherEnabled = other.enabled?.evaluate(otherResolver)
        if (enabled != otherEnabled) return false
        val alignment = this.alignment.evaluate(resolver)
        val otherAlignment = other.alignment.evaluate(otherResolver)
        if (alignment !== otherAlignment) return false
        val visible = this.visible.evaluate(resolver)
        val otherVisible = other.visible.evaluate(otherResolver)
        if (visible != otherVisible) return false
        val placeholder = this.placeholder?.evaluate(resolver)
        val otherPlaceholder = other.placeholder?.evaluate(otherResolver)
        if (placeholder != otherPlaceholder) return false
        return this.style === other.style
    }

    /**
     * Adds the class hash and each field's hashCode, using 0 for a missing optional field, so the
     * sum does not depend on field order. The result is kept in cachedHash, and later calls return
     * it without recomputing.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }

        var result = ExpressionStyle::class.hashCode()
        val label = this.label?.hashCode() ?: 0
        result += label
        val hint = this.hint?.hashCode() ?: 0
        result += hint
        val enabled = this.enabled?.hashCode() ?: 0
        result += enabled
        val alignment = this.alignment.hashCode()
        result += alignment
        val visible = this.visible.hashCode()
        result += visible
        val placeholder = this.placeholder?.hashCode() ?: 0
        result += placeholder
        val style = this.style.hashCode()
        result += style
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // Reads the serializer from the parser component's lazily held value H and casts it. The
        // cast throws ClassCastException if that value has another type.
        val serializer = getBuiltInParserComponent().H.value as ExpressionStyleJsonSerializer
        return serializer.serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        init {
            // Creates the default constant expressions.
            Expression.constant(AlignmentMode.DEFAULT)
            Expression.constant(false)
        }
    }
}
