/*
 * Offers a Christmas theme in a non-cancelable dialog and logs analytics events for show, apply
 * and cancel. onCreate marks the dialog as shown in config before anything else, so the flag is
 * set as soon as the dialog is created, whichever button is then chosen. Apply calls the listener,
 * logs and dismisses, while cancel only logs and dismisses, so the listener never hears of a
 * cancel.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logAnalyticsEvent

class ThemeChristmasDialog(
    private val mContext: Context,
    private val listener: ApplyChristmasThemeListener
) : Dialog(mContext, R.style.f) {

    // interfaces ---------------------------------------------------------------------------
    interface ApplyChristmasThemeListener {
        fun onApply()
    }

    // 交互事件------------------------------------------------------------------------------
    private fun onApplyClicked(view: View) {
        listener.onApply()
        mContext.logAnalyticsEvent("CHRISTMAS_THEME_DIALOG_APPLY")
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        mContext.logAnalyticsEvent("CHRISTMAS_THEME_DIALOG_CANCEL")
        dismiss()
    }

    // onCreate--------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext.config.setChristmasThemeDialogShown(true)
        mContext.logAnalyticsEvent("CHRISTMAS_THEME_DIALOG_SHOW")

        setCancelable(false)
        setContentView(R.layout.s0)
        // These lookups need setContentView to have run first, since both ids come from layout s0:
        // Re applies the theme and q4 cancels.
        findViewById<TextView>(R.id.Re).setOnClickListener {
            onApplyClicked(it)
        }
        findViewById<TextView>(R.id.q4).setOnClickListener {
            onCancelClicked(it)
        }
    }

}
