// Stands in for com.yandex.div.serialization.ParsingContext of the Yandex Div kit.
package com.yandex.div.serialization

class ParsingContext
