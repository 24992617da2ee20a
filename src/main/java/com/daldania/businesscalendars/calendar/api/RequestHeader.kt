/*
 * Device id and secret, serialized to JSON on demand.
 */
package com.daldania.businesscalendars.calendar.api

import com.google.gson.GsonBuilder

data class RequestHeader(
    var deviceId: String,
    var secret: String
) {
    /**
     * Returns JSON such as {"deviceId":"a","secret":"b"}, not Base64; HTML characters stay
     * unescaped.
     */
    fun convertBase64Object(): String {
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return gson.toJson(RequestHeader(deviceId, secret))
    }
}
