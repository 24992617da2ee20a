/*
 * Callback for async calls: a typed result, or a nullable error message.
 */
package com.daldania.businesscalendars.calendar.api

interface ApiResponseListener<T> {
    fun onResponse(response: T)
    fun onError(anError: String?)
}
