// Stands in for the Yandex Div kit's built-in parser component (obfuscated field H kept).
package com.yandex.div.serialization

import unnamed.ExpressionStyleJsonSerializer

class ParserComponent {
    /** The serializer of ExpressionStyle. */
    val H: Lazy<Any> = lazy { ExpressionStyleJsonSerializer() }
}
