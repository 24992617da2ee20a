/*
 * Acts on the overlay-permission answer: agreeing opens the system screen for granting this app's
 * overlay permission through the activity's launcher, while refusing calls Calldorado.k with the
 * activity.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.calldorado.Calldorado
import com.daldania.businesscalendars.calendar.dialogs.RequestOverlayDialog

class OverlayPermissionListener(private val activity: MainActivity):
    RequestOverlayDialog.RequestOverlayListener {
    override fun onOverlayResult(isAgree: Boolean) {
        val intent: Intent
        if (isAgree) {
            intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            activity.activityLauncher.launch(intent)
        } else {
            Calldorado.k(activity)
        }
    }
}
