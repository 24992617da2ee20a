/*
 * Dialog that asks for a star rating, with the title and label built from the app name after every
 * "#" is removed. "No thanks" logs an event, marks the prompt as declined in config and dismisses.
 * Submit logs the rating. A rating of 4 or more resets the rate counter and then either opens the
 * store listing or starts the in-app review, depending on config. A lower rating opens
 * `SendFeedbackDialog` with the rating text. The background and text colours follow the dark-mode
 * setting.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogRateFiveStarBinding
import com.daldania.businesscalendars.calendar.extensions.appConfig
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.showInAppReview

class RateFiveStarDialog(mContext: Activity) : Dialog(mContext, R.style.f) {

    private lateinit var binding: DialogRateFiveStarBinding
    private val activity = mContext

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRateFiveStarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Writes the reported rating back to the bar, so it holds exactly the value the bar
        // reported.
        binding.viewRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.viewRatingBar.rating = rating
        }
        val appName = activity.getString(R.string.i).replace("#", "")
        binding.tvTitle.text = activity.getString(R.string.Q1) + " " + appName + "?"
        binding.contentLabel.text = activity.getString(R.string.S) + " " + appName
        binding.tvMsg.setOnClickListener {
            logEvent(activity, "RATE_FIVE_STAR_NO_THANKS")
            activity.appConfig.isRateDialogDeclined = true
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.imvAction.setOnClickListener {
            logEvent(activity, "RATE_FIVE_STAR_SUBMIT")
            // The rating is a Float, so a 4-star rating logs "RATE_STAR_COUNT_4.0".
            logEvent(activity, "RATE_STAR_COUNT_" + binding.viewRatingBar.rating)
            // For example, 3.5 goes to the feedback dialog, while 4.0 and above go to the store or
            // review path.
            if (binding.viewRatingBar.rating >= 4.0f) {
                activity.appConfig.rateDialogCounter = 0
                if (context.appConfig.openStoreForRating) {
                    try {
                        // Tries the `market:` scheme first; if no activity handles it, the web
                        // store URL is opened instead.
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                            )
                        )
                    }
                } else {
                    // The dialog is dismissed before the in-app review starts; the later dismiss
                    // in the `try` block then runs on an already dismissed dialog.
                    dismiss()
                    activity.showInAppReview(callback = {})
                }
            } else {
                SendFeedbackDialog(activity, binding.viewRatingBar.rating.toString()).show()
            }
            // Runs on every path, closing the dialog after opening the store or the feedback
            // dialog.
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Dark mode picks the alternate background drawable and the colour used for both text
        // views.
        binding.layoutControl.setBackgroundResource(if (activity.appConfig.isDarkMode) R.drawable.A else R.drawable.z)
        binding.contentLabel.setTextColor(ContextCompat.getColor(activity, if (activity.appConfig.isDarkMode) R.color.C else R.color.Q))
        binding.tvTitle.setTextColor(ContextCompat.getColor(activity, if (activity.appConfig.isDarkMode) R.color.C else R.color.Q))
    }
}
