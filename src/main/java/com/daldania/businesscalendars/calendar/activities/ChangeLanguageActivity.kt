/*
 * Lets the user pick an app language from a list, then stores it, applies the matching locale and
 * relaunches the app from the splash screen. onCreate reads the stored selection and preselects
 * the row whose supported language matches the device default locale, then builds the list, the
 * banner and the two icon handlers. Tapping a row only updates selectedLanguage. Nothing is saved
 * until the first icon is tapped, which runs applyLanguage and, after a 500 ms delay, starts a
 * fresh task and ends the process.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.daldania.businesscalendars.calendar.adapters.LanguageAdapter
import com.daldania.businesscalendars.calendar.databinding.ActivityChangeLanguageBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper
import java.util.Locale

class ChangeLanguageActivity : SimpleActivity() {

    /**
     * Holds the value the list adapter reports, or the stored one from LocaleHelper; it becomes a
     * language code only through findLanguageCode.
     */
    private var selectedLanguage: String = "en"
    /**
     * Row to highlight and scroll to; stays 0 when no supported language equals the default
     * locale's language.
     */
    private var languageIndex: Int = 0
    /**
     * Set to null for in-app purchasers, who get no banner.
     */
    private var adManager: AdManager? = null

    private lateinit var binding: ActivityChangeLanguageBinding

    private fun applyLanguage() {
        // Persisting comes first so the relaunched app reads the new value before the process
        // exits.
        LocaleHelper.persistLanguage(selectedLanguage)
        val code = LocaleHelper.findLanguageCode(selectedLanguage, this)
        LocaleHelper.setLanguage(this, code)
        scheduleRestart()
    }


    private fun loadBannerAd() {
        // Built before the purchase check and dropped in the else branch when no ad is needed.
        adManager = AdManager(this, lifecycle, "ChangeLanguage")
        val isPurchase = AdsTestUtils.isInAppPurchase(this)
        if (!isPurchase) {
            binding.frameContainer.visibility = View.VISIBLE
            initBanner(
                adManager,
                binding.bannerContainer,
                binding.frameContainer,
                config.adsEnabled
            )
        } else {
            adManager = null
            binding.frameContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        finish()
    }

    // Relaunches the app from the splash screen so the new locale is applied everywhere
    private fun restartApp(activity: FragmentActivity?) {
        // A null activity makes the restart a no-op.
        activity?.let {
            val intent = Intent(it, SplashActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK discards the current back stack, so the splash
                // screen opens as the root of a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            it.startActivity(intent)
            // Ends the process with status 0 right after the launch, so nothing from the old
            // locale survives in memory.
            Runtime.getRuntime().exit(0)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set every time this screen opens, even if the user closes it without choosing.
        config.isLanguageChanged = true
        logEvent("CHANGER_LANGUAGE_ACTIVITY")

        selectedLanguage = LocaleHelper.getSelectedLanguage(this)

        // When several entries match, the last index wins; with default language "fr" at index 3,
        // languageIndex becomes 3.
        LocaleHelper.SUPPORTED_LANGUAGES.forEachIndexed { index, lang ->
            if (lang == Locale.getDefault().language) {
                languageIndex = index
            }
        }

        // languageIndex must be computed before this, since the adapter and the scroll use it.
        setupLanguageList()
        loadBannerAd()
        setupClickListeners()
    }

    private fun scheduleRestart() {
        // The Handler is created without an explicit looper, so it posts to the thread running
        // this code; the 500 ms wait runs before the restart.
        Handler().postDelayed({
            restartApp(this)
        }, 500)
    }

    private fun onNextClicked(activity: ChangeLanguageActivity, view: View) {
        logEvent("CHANGER_LANGUAGE_NEXT")
        activity.applyLanguage()
    }

    private fun onCloseClicked(activity: ChangeLanguageActivity, view: View) {
        activity.finish()
    }

    private fun setupLanguageList() {
        val languageNames = LocaleHelper.getLanguageNames(this)
        val adapter = LanguageAdapter(this, languageNames, object : LanguageAdapter.ChangeLanguageListener {
            override fun onLanguageSelected(languageSelected: String) {
                // The event name ends with the language code, so each choice is logged as a
                // distinct event.
                logEvent("CHANGER_LANGUAGE_SELECT_${LocaleHelper.findLanguageCode(languageSelected,this@ChangeLanguageActivity)}")
                Log.d("currentLanguage", languageSelected)
                selectedLanguage = languageSelected
            }
        }, languageIndex)

        binding.languageList.scrollToPosition(languageIndex)
        binding.languageList.adapter = adapter
    }

    private fun setupClickListeners() {
        val activity = this
        binding.firstIcon.setOnClickListener { view ->
            onNextClicked(activity, view)
        }
        binding.secondIcon.setOnClickListener { view ->
            onCloseClicked(activity, view)
        }
    }
}
