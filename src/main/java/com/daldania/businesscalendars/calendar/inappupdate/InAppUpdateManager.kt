package com.daldania.businesscalendars.calendar.inappupdate

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Asks Play whether a newer version of the app is available and, if so, starts Play's update flow
 * in the chosen mode. The activity, when it is an InAppUpdateHandler, hears every install state
 * and every failure. With a custom notification the activity itself offers to complete a
 * downloaded update; otherwise the update is completed as soon as it is downloaded.
 */
class InAppUpdateManager private constructor(private val activity: AppCompatActivity, private val requestCode: Int) {

    interface InAppUpdateHandler {
        fun onUpdateStatus(status: InAppUpdateStatus?)
        fun onUpdateFailed(code: Int, error: Throwable?)
    }

    companion object {
        const val UPDATE_ERROR_CHECK = 1
        const val UPDATE_ERROR_START = 2

        fun builder(activity: AppCompatActivity, requestCode: Int): InAppUpdateManager? = InAppUpdateManager(activity, requestCode)
    }

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private val handler = activity as? InAppUpdateHandler
    private val status = InAppUpdateStatus()
    private var resumeUpdates = true
    private var mode = Constants.UpdateMode.FLEXIBLE
    private var useCustomNotification = false

    private val installListener = InstallStateUpdatedListener { state ->
        status.installStatus = state.installStatus()
        handler?.onUpdateStatus(status)
        if (status.isDownloaded() && !useCustomNotification) completeUpdate()
    }

    fun resumeUpdates(resume: Boolean) = apply { resumeUpdates = resume }

    fun mode(mode: Constants.UpdateMode) = apply { this.mode = mode }

    fun useCustomNotification(use: Boolean) = apply { useCustomNotification = use }

    fun checkForAppUpdate() {
        if (mode == Constants.UpdateMode.FLEXIBLE) appUpdateManager.registerListener(installListener)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            status.installStatus = info.installStatus()
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdate(info)
            } else if (resumeUpdates && status.isDownloaded()) {
                // An update downloaded in an earlier session still waits to be completed.
                handler?.onUpdateStatus(status)
                if (!useCustomNotification) completeUpdate()
            }
        }.addOnFailureListener { handler?.onUpdateFailed(UPDATE_ERROR_CHECK, it) }
    }

    private fun startUpdate(info: AppUpdateInfo) {
        val type = if (mode == Constants.UpdateMode.FLEXIBLE) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
        try {
            appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode)
        } catch (e: Exception) {
            handler?.onUpdateFailed(UPDATE_ERROR_START, e)
        }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(installListener)
    }
}
