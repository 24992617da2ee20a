/*
 * Builds the content view in onCreate and wires one tap target: tapping contentLayout logs an
 * event, starts ProActivity and dismisses the dialog.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.ProActivity
import com.daldania.businesscalendars.calendar.databinding.DilogIapBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent

/**
 * Offers the Pro subscription to a free user; a tap opens ProActivity. Each showing is counted in
 * config.iapDialogShowCount, which MainActivity.showIapDialog checks.
 */
class IapDialog(private val activity: Activity) : Dialog(activity, R.style.f) {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DilogIapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DilogIapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // onCreate runs once per Dialog instance, on its first show, so showing the same instance
        // again does not raise the count.
        activity.config.iapDialogShowCount++
        activity.logEvent("IAP_DIALOG_SHOW")
        binding.contentLayout.setOnClickListener {
            activity.logEvent("IAP_DIALOG_OPEN_PRO")
            activity.startActivity(Intent(activity, ProActivity::class.java))
            dismiss()
        }
    }
}
