// Stands in for com.yandex.div.data.Hashable of the Yandex Div kit.
package com.yandex.div.data

interface Hashable {
    fun hash(): Int
}
