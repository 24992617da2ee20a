/*
 * Collects a written comment and sends it through ApiWrapper, together with the device locale's
 * country and the rating passed in. onCreate must inflate the binding before applyTheme and
 * setupClickListeners run, because both read the lateinit binding and would throw if it were not
 * yet set.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.databinding.DialogSendFeedbackBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper

class SendFeedbackDialog(private val mContext: Context, private val rateStar: String) : Dialog(mContext, R.style.f) {
   private lateinit var binding: DialogSendFeedbackBinding

   private fun sendFeedback(userCountry: String, userRateStart: String, userComment: String) {
      // Dismisses immediately after making the call, without waiting for a result.
      ApiWrapper.getInstance(mContext).sentFeedback(userCountry, userRateStart, userComment)
      dismiss()
   }

   private fun setupClickListeners() {
      binding.hintView.setOnClickListener {
         val userComment = binding.feedbackEditText.text.toString()
         // An empty comment only shows a toast and keeps the dialog open.
         if (userComment.isNotEmpty()) {
            // Spaces are replaced by '+' before sending, so "too slow" is sent as "too+slow".
            sendFeedback(LocaleHelper.getCurrentLocale(mContext.resources).country, rateStar, userComment.replace(" ", "+"))
         } else {
            Toast.makeText(mContext, mContext.getString(R.string.Q0), Toast.LENGTH_SHORT).show()
         }
      }
      binding.labelView.setOnClickListener {
         this@SendFeedbackDialog.dismiss()
      }
   }

   private fun applyTheme() {
      val isDarkTheme = mContext.config.isDarkTheme
      val containerBackgroundColor = if (isDarkTheme) R.color.G else R.color.C
      // Tints the existing background drawable. If the container has no background, nothing is
      // tinted.
      binding.container.background?.applyColorFilter(ContextCompat.getColor(mContext, containerBackgroundColor))
      // The dark theme uses R.color.C for text, and the light theme uses it for the container
      // background, so text and background swap roles between themes.
      val textColor = if (isDarkTheme) R.color.C else R.color.Q
      binding.confirmView.setTextColor(ContextCompat.getColor(mContext, textColor))
      binding.feedbackEditText.setTextColor(ContextCompat.getColor(mContext, textColor))

   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = DialogSendFeedbackBinding.inflate(layoutInflater)
      setContentView(binding.root)
      applyTheme()
      setupClickListeners()
   }
}
