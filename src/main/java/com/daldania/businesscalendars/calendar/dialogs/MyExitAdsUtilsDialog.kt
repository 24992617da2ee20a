/*
 * Exit confirmation dialog that may carry a native ad. `showIfEnabled` either shows it or finishes
 * the activity at once, depending on an `AdsTestUtils` flag. `onCreate` builds the layout and, for
 * non-premium users, picks the container that holds the ad from a config value. Premium users get
 * both ad frames hidden.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.LayoutDialogExitadsBinding
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser

class MyExitAdsUtilsDialog(mContext: AppCompatActivity) :
    Dialog(mContext, R.style.f) {

    private lateinit var binding: LayoutDialogExitadsBinding
    private val activity = mContext

    fun showIfEnabled() {
        try {
            // Exceptions are only logged; if one is thrown, the dialog is not shown and the
            // activity is not finished.
            if (AdsTestUtils.getIs_show_exit_dlg(activity)) {
                this.show()
            }  else {
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogExitadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches do not close it; only the two click handlers below do.
        setCancelable(false)

        if (!isPremiumUser(activity)) {
            // 0 hides both frames, 1 loads the ad into the secondary container and hides the
            // primary one, and 2 does the reverse. Any other value leaves the layout as inflated,
            // with no ad loaded.
            when (AdsTestUtils.getConfigDialogExit(activity)) {
                0 -> {
                    binding.topAdFrame.isVisible = false
                    binding.bottomAdFrame.isVisible = false
                }

                1 -> {
                    val adMan =
                        AdManager(activity, activity.lifecycle, "ExitApp")
                    adMan.initNativeExitHome(
                        binding.secondaryAdContainer, R.layout.W1)
                    binding.secondaryAdContainer.isVisible = true
                    binding.primaryAdContainer.isVisible = false
                }
                2 -> {
                    val adMan =
                        AdManager(activity, activity.lifecycle, "ExitApp")
                    adMan.initNativeExitHome(
                        binding.primaryAdContainer, R.layout.W1)
                    binding.primaryAdContainer.isVisible = true
                    binding.secondaryAdContainer.isVisible = false
                }
            }
        }else {
            binding.topAdFrame.isVisible = false
            binding.bottomAdFrame.isVisible = false
        }
        // This is the exit path: dismiss, then finish the activity 300 ms later on the main
        // looper.
        binding.buttonText.setOnClickListener {
            dismiss()
            Handler(Looper.getMainLooper()).postDelayed({
                activity.finish()
            }, 300)
        }
        // Only dismisses, so the user stays in the activity.
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }
}
