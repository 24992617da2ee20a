/*
 * Mutable holder for device identity, token, platform, version, user agent and language.
 */
package com.daldania.businesscalendars.calendar.api

data class RequestBodyToken(
    var device_id: String,
    var device_token: String,
    var os: String,
    var version: String,
    var user_agent: String,
    var language:String
)
