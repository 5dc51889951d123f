// Stands in for com.yandex.div.json.JSONSerializable of the Yandex Div kit.
package com.yandex.div.json

import org.json.JSONObject

interface JSONSerializable {
    fun writeToJSON(): JSONObject
}
