/*
 * Keeps one process-wide enabled flag, false at start, behind a plain getter and setter.
 */
package com.daldania.businesscalendars.calendar.objects

object States {
    private var enabled: Boolean = false

    fun getEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        States.enabled = enabled
    }
}
