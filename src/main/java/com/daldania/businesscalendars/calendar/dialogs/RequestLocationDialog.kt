/*
 * Asks the user to agree to location use in a dialog with two text buttons. Agreeing reports true
 * to the listener and then dismisses the dialog, while cancelling only dismisses it.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R

/**
 * Only the agree button notifies the listener, so onLocationDecision is never called with false. Cancel
 * just closes the dialog.
 */
class RequestLocationDialog(private val mContext: Context,private val listener : RequestLocationListener) : Dialog(mContext,R.style.f) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e0)
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false)

        findViewById<TextView>(R.id.d)!!.setOnClickListener {
            onAgreeClick(it)
        }
        findViewById<TextView>(R.id.e)!!.setOnClickListener {
            onCancelClick(it)

        }
    }
    private fun onAgreeClick(view: View){
        // The listener runs before the dismiss call.
        listener.onLocationDecision(true)
        dismiss()
    }
    private fun onCancelClick(view: View){
        dismiss()
    }

    interface RequestLocationListener{
        fun onLocationDecision(isAgree : Boolean)
    }
}
