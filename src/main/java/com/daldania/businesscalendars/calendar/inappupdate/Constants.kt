package com.daldania.businesscalendars.calendar.inappupdate

object Constants {
    /** FLEXIBLE downloads in the background while the app stays usable; IMMEDIATE blocks it. */
    enum class UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
