package com.daldania.businesscalendars.calendar.inappupdate

import com.google.android.play.core.install.model.InstallStatus

/** The last install state Play reported for an update of this app. */
class InAppUpdateStatus {
    var installStatus = InstallStatus.UNKNOWN

    fun isDownloaded() = installStatus == InstallStatus.DOWNLOADED
}
