/*
 * When an invitation is to be sent, starts a system chooser around shareIntent, titled with a
 * string from the commons library resources, from the given activity.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import com.simplemobiletools.commons.R
import com.daldania.businesscalendars.calendar.dialogs.SendEmailToPeopleDialog
import com.daldania.businesscalendars.calendar.helpers.shareIntent

class EmailSentListener(private val activity: MainActivity): SendEmailToPeopleDialog.SentEmailInvitationListener {
    override fun onSendInvitation() {
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.T)
            )
        )
    }
}
