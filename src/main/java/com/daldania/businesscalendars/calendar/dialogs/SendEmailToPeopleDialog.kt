/*
 * Shows a non-cancelable dialog with a close action and a send action. Send calls the listener's
 * onSendInvitation and then dismisses the dialog. Close only dismisses it.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R

class SendEmailToPeopleDialog(private val mContext: Context, private val listener : SentEmailInvitationListener) : Dialog(mContext, R.style.f) {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.k0)

      val txtClose = findViewById<TextView>(R.id.Vc)
      txtClose?.setOnClickListener {
         this@SendEmailToPeopleDialog.dismiss()
      }

      // Back presses and outside touches do not close it, so one of the two actions must be used.
      setCancelable(false)

      val txtSend = findViewById<TextView>(R.id.Jd)
      txtSend?.setOnClickListener {
         listener.onSendInvitation()
         dismiss()
      }

   }

   interface SentEmailInvitationListener {
      fun onSendInvitation()
   }
}
