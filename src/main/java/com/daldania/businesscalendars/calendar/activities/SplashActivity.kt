/*
 * Splash screen that sets up billing, drives a determinate progress bar through the base splash
 * flow and picks the next activity. A billing query result updates the stored purchase flags and
 * hides the title for buyers. The title is also hidden at start when the stored flag already says
 * purchased. MainActivity opens next once a language has been chosen; otherwise language selection
 * opens.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.SplashBaseActivity
import com.daldania.businesscalendars.calendar.App
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivitySplashBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper
import com.daldania.businesscalendars.calendar.iap.BillingClientLifecycle
import com.daldania.businesscalendars.calendar.iap.BillingViewModel
import com.daldania.businesscalendars.calendar.iap.SingleLiveEvent

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private lateinit var billingViewModel: BillingViewModel
    private fun initBilling() {
        billingClientLifecycle = (this.application as App).billingLifecycle

        // Registered as a lifecycle observer so it receives this activity's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        val queryCompleted: SingleLiveEvent<Boolean> = billingViewModel.queryCompleted
        // Each emission carries the purchase state, which is written to both AdsTestUtils and
        // config.
        queryCompleted.observe(this) { isPurchased ->
            onInAppPurchaseChanged(isPurchased)

        }

    }

    private fun onInAppPurchaseChanged(isPurchased: Boolean) {
        AdsTestUtils.setInAppPurchase(this, isPurchased)
        config.isInAppPurchased = isPurchased
        // A false result leaves the title as it is; the title is only ever hidden here.
        if (isPurchased) {
            binding.titleText.visibility = View.INVISIBLE
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val context = LocaleHelper.getSavedLocaleContext(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before initBilling because the purchase callback touches binding.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBilling()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Range 0 to 100 in determinate mode, set before initSplashView receives the bar.
        binding.progressBar.max = 100
        binding.progressBar.isIndeterminate = false
        initSplashView(binding.progressBar)
        if (AdsTestUtils.isInAppPurchase(this)) {
            binding.titleText.visibility = View.INVISIBLE
        }
        // Decides which activity class the open manager gets as its main activity.
        if (config.isLanguageSelected) {
            logEvent(this, "SPLASH_OPEN_MAIN")
            App.getOpenManager().setMainActivityName(MainActivity::class.java)
        } else {
            App.getOpenManager().setMainActivityName(SelectLanguageActivity::class.java)
            logEvent(this, "SPLASH_OPEN_SELECT_LANGUAGE")
        }

        logEvent(this, "OPEN_SPLASH")
    }
}
