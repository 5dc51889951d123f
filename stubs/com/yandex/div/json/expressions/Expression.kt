// Stands in for com.yandex.div.json.expressions.Expression of the Yandex Div kit.
package com.yandex.div.json.expressions

/** A value, possibly computed by a resolver; [rawValue] is what JSON holds for it. */
abstract class Expression<T : Any> {
    abstract val rawValue: Any

    abstract fun evaluate(resolver: ExpressionResolver): T

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = object : Expression<T>() {
            override val rawValue: Any = value
            override fun evaluate(resolver: ExpressionResolver): T = value
        }
    }
}
