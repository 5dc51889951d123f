// Stands in for com.yandex.div.json.expressions.ExpressionResolver of the Yandex Div kit (no variables).
package com.yandex.div.json.expressions

open class ExpressionResolver
