/*
 * Endpoint URLs and query-string fragments for network calls, plus plain string keys.
 */
package com.daldania.businesscalendars.calendar.api

object UrlConstant {
    const val URL_CHECK_LOCATION = "https://gsp1.apple.com/pep/gcc"
    const val URL_ALL_CALENDAR = "https://calendar.schedulehub.example/calendar/football.php"
    const val URL_SEND_FEEDBACK =
        "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?"

    /**
     * Only vsApp lacks a leading &, so it goes first after URL_SEND_FEEDBACK's trailing ?, e.g.
     * ...exec?vsApp=1&model=X.
     */
    const val vsApp = "vsApp="
    const val vsRelease = "&versionRelease="
    const val deviceID = "&deviceID="
    const val comment = "&comment="
    const val device = "&device="
    const val rateStar = "&rateStar="
    const val country = "&country="
    const val model = "&model="


    /**
     * A key, not a URL; its value equals its own name.
     */
    const val CACHE_URL_ALL_CALENDAR = "CACHE_URL_ALL_CALENDAR"


    const val URL_THEME = "https://photo.schedulehub.example/2022smartcalendar/jsondata/calendar_decor.json"
    const val TAG_THEME = "TAG_THEME"
}
