/*
 * Shows a full-width dialog pinned to the bottom of the screen that asks for a star rating, which
 * the user submits by tapping the title text. A rating of 4 or more leads to the store. With
 * config.useStoreRating set, it opens the listing directly; otherwise it runs the in-app review
 * flow. Anything lower opens SendFeedbackDialog. onCreate creates the binding that every other
 * method reads, so it must run first.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.DialogRateNewBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.monthIconIds

class RateNewDialog(private val mActivity: SimpleActivity) : Dialog(mActivity, R.style.e) {
    private lateinit var binding : DialogRateNewBinding

    private fun setupListeners() {
        binding.titleText.setOnClickListener {
            onSubmitRating(it)
        }
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(ratingBar, rating, fromUser)
        }
    }
    private fun onSubmitRating(view: View) {
        mActivity.logEvent("RATE_STAR_COUNT_${binding.ratingBar.rating}")
        // Anything below 4, such as 3.5 or 3, goes to the feedback branch instead.
        if (binding.ratingBar.rating >= 4) {
            if (mActivity.config.useStoreRating) {
                try {
                    // If no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException and the same listing is opened as an https page
                    // instead.
                    val uri = Uri.parse("market://details?id=${mActivity.packageName}")
                    mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri =
                        Uri.parse("https://play.google.com/store/apps/details?id=${mActivity.packageName}")
                    mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                // This direct path dismisses right after launching and leaves config.ratingDone
                // unchanged.
                dismiss()
            } else {
                val manager = ReviewManagerFactory.create(mActivity)
                // requestReviewFlow is asynchronous, so the dialog stays open until one of the
                // completion listeners below dismisses it.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(mActivity, reviewInfo)
                        // isComplete is true once the launch task has finished, whatever its
                        // outcome, and the review API does not report whether a review was posted;
                        // the dialog closes either way.
                        flow.addOnCompleteListener { result ->
                            mActivity.config.ratingDone = result.isComplete
                            dismiss()
                        }
                    } else {
                        // When the review request fails, the rating is marked not done and the
                        // same market-then-https fallback as the direct path is used.
                        mActivity.config.ratingDone = false
                        try {
                            val uri = Uri.parse("market://details?id=${mActivity.packageName}")
                            mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            val uri =
                                Uri.parse("https://play.google.com/store/apps/details?id=${mActivity.packageName}")
                            mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        dismiss()
                    }
                }

            }
        } else {
            mActivity.logEvent("RATE_DIALOG_FEEDBACK")
            // The rating is passed as text, e.g. "2.0", and SendFeedbackDialog is shown before
            // this dialog is dismissed.
            SendFeedbackDialog(mActivity, binding.ratingBar.rating.toString()).show()
            dismiss()
        }
    }
    /**
     * Runs for user and programmatic changes alike. Dragging to 0 first shows monthIconIds[0];
     * setting the bar to 1f below fires this listener again with 1.0, which then shows
     * monthIconIds[1].
     */
    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Every whole rating the bar can report (0 up to the star count) must be a valid index
        // into monthIconIds.
        binding.closeImage.setImageResource(monthIconIds[rating.toInt()])
        if (rating < 1) {
            ratingBar.rating = 1f
        }
    }
    private fun applyTheme(){
        binding.iconImage.background?.a(ContextCompat.getColor(mActivity, if (mActivity.config.isDarkTheme) R.color.G else R.color.C))
        binding.labelThree.setTextColor(ContextCompat.getColor(mActivity, if (mActivity.config.isDarkTheme) R.color.C else R.color.Q))
        binding.labelTwo.setTextColor(ContextCompat.getColor(mActivity, if (mActivity.config.isDarkTheme) R.color.C else R.color.Q))
    }
    private fun updateViewBottomSheet(){
        val window = window?.attributes
        window?.gravity = Gravity.BOTTOM
        window?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.attributes = window
        // The behavior is looked up when the dialog is shown; the !! throws if R.id.Ha is absent,
        // and BottomSheetBehavior.from throws IllegalArgumentException if that view's layout
        // params carry no BottomSheetBehavior.
        setOnShowListener { dialogInterface ->
            val bottomSheet = findViewById<View>(R.id.Ha)!!
            BottomSheetBehavior.from(bottomSheet).apply {
                // The sheet opens fully expanded with no collapsed stop and can be swiped away;
                // reaching STATE_HIDDEN dismisses the dialog, so hiding the sheet also closes it.
                setSkipCollapsed(true)
                setFitToContents(false)
                setHideable(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRateNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        updateViewBottomSheet()

        // Non-premium users get a banner loaded into adContainerOneBanner, tied to the activity
        // lifecycle; premium users take the other branch on adContainer instead.
        if(!mActivity.isPremium()){
            val adManager = AdManager(mActivity,mActivity.lifecycle,"DialogRate")
            adManager.initBannerOther(binding.adContainerOneBanner,binding.adContainerOneBanner.frameContainer)
        }
        else {
           binding.adContainer.a()
        }
        applyTheme()
    }

}
