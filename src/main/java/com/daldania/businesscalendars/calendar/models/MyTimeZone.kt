/*
 * Serializable pair of an editable title and a fixed zone name.
 */
package com.daldania.businesscalendars.calendar.models

import java.io.Serializable

data class MyTimeZone(var title: String, val zoneName: String) : Serializable {
    companion object {
        /**
         * Fixed so serialized copies stay readable if fields change.
         */
        private const val serialVersionUID = -32456354132688616L
    }
}
