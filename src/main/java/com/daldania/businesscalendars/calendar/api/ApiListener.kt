package com.daldania.businesscalendars.calendar.api

/**
 * Result of a backend call whose answer is plain text: the response body, or an error message.
 */
interface ApiListener {
    fun onSuccess(response: String?)
    fun onFail(error: String?)
}
