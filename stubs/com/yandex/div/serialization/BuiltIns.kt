// Stands in for the Yandex Div kit's getBuiltInParserComponent() and getBuiltInParsingContext().
package com.yandex.div.serialization

private val component = ParserComponent()
private val context = ParsingContext()

fun getBuiltInParserComponent(): ParserComponent = component

fun getBuiltInParsingContext(): ParsingContext = context
