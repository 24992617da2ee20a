/*
 * Lets the user pick the app language before reaching the main screen, and lays out the ad and
 * decoration views according to a remote layout position. onCreate works out the preselected
 * language first, builds the list from that choice, then applies the layout and wires the buttons.
 * The chosen language is shared state held as a display name in selectedLanguage. The list
 * listener and both exit paths read or replace it, and each exit converts it to a code, applies it
 * and hands over to MainActivity.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.LanguageAdapter
import com.daldania.businesscalendars.calendar.databinding.ActivitySelectLanguageBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper
import com.daldania.businesscalendars.calendar.helpers.dayIconIds
import com.daldania.businesscalendars.calendar.helpers.layoutIds
import com.daldania.businesscalendars.calendar.helpers.midWeekIndexes
import com.daldania.businesscalendars.calendar.helpers.weekendIndexes
import java.util.Locale

class SelectLanguageActivity : SimpleActivity() {
    private lateinit var binding: ActivitySelectLanguageBinding
    private var adManager: AdManager? = null
    /**
     * Holds a language display name, not a code; findLanguageCode converts it back when the
     * language is applied.
     */
    private var selectedLanguage = ""
    /**
     * Row to highlight and scroll to in the list; stays 0 unless the device language is supported.
     */
    private var selectedLanguageIndex = 0

    companion object {
        /**
         * Lets the list listener write the selection back into this activity.
         */
        private fun setSelectedLanguage(activity: SelectLanguageActivity, language: String) {
            activity.selectedLanguage = language
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before anything else, so the flag is stored even if the user leaves without picking.
        config.languageSelected = true
        logEvent("SELECT_LANGUAGE_ACTIVITY")
        selectedLanguage = LocaleHelper.getSelectedLanguage(this@SelectLanguageActivity)
        // Preselect the device language when it is one of the supported codes
        for ((index, language) in LocaleHelper.SUPPORTED_LANGUAGES.withIndex()) {
            // Only the device's language code is compared, so a match means that code appears in
            // SUPPORTED_LANGUAGES exactly as written.
            if (language == Locale.getDefault().language) {
                selectedLanguageIndex = index
                val splits = language.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // A hyphenated code becomes a language plus country locale, and a plain code
                // becomes a language-only locale.
                val rs = if (splits.size > 1) {
                    Locale(splits[0], splits[1])
                } else {
                    Locale(language)
                }
                // The name is shown in its own language, so "de" is stored as the capitalized form
                // of "Deutsch"; the stored value replaces the one read above.
                LocaleHelper.persistLanguage(LocaleHelper.capitalize(rs.getDisplayName(rs)))
                selectedLanguage = LocaleHelper.capitalize(rs.getDisplayName(rs))
            }
        }

        // Must run after the loop, because the adapter and scroll position use
        // selectedLanguageIndex.
        setupLanguageList()
        applyLayoutForLanguage()
        setupClickListeners()
    }

    private fun applyLayoutForLanguage() {
        // An out-of-range value falls back to 1; for example, with three layouts, a value of 5
        // gives position 1.
        var layoutPosition = AdsTestUtils.isShowChooseLanguage(this).takeIf { it < layoutIds.size } ?: 1
        val currTemplateId = layoutIds[layoutPosition]

        // Init ads
        if (layoutPosition != 0 && !AdsTestUtils.isInAppPurchase(this)) {
            adManager = AdManager(this, lifecycle, "SelectLanguage")
            if (!AdsTestUtils.isInAppPurchase(this)) {
                with(binding) {
                    bg1.visibility = View.VISIBLE
                    adManager?.initNativeOther(containerNative, currTemplateId)
                }
            } else {
                binding.bg1.visibility = View.GONE
            }
        } else {
            adManager = null
            binding.bg1.visibility = View.GONE
        }

        // Update UI elements
        binding.bg2.setBackgroundResource(
            dayIconIds.getOrElse(layoutPosition) { dayIconIds[0] }
        )
        // Each decoration is shown only for the positions it belongs to: circle3 for position 2,
        // and circle2 and textView for their index sets.
        binding.circle3.visibility =
            if (layoutPosition == 2) View.VISIBLE else View.GONE
        binding.circle2.visibility =
            if (layoutPosition in weekendIndexes) View.VISIBLE else View.GONE
        binding.textView.visibility =
            if (layoutPosition in midWeekIndexes) View.VISIBLE else View.GONE
        binding.textView.setTextColor(
            if (layoutPosition in 4..5)
                ContextCompat.getColor(this, R.color.C)
            else
                ContextCompat.getColor(this, R.color.Q)
        )
    }
    public fun setupLanguageList() {
        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        binding.circle1.visibility =
            if (AdsTestUtils.isShowBtnBackinLanguage(this) == 1)
                View.VISIBLE
            else
                View.INVISIBLE
        val languages: ArrayList<String> = LocaleHelper.getLanguageNames(this)

        val changeLanguageListener: LanguageAdapter.ChangeLanguageListener =
            object : LanguageAdapter.ChangeLanguageListener {
                override fun onLanguageSelected(languageSelected: String) {
                    this@SelectLanguageActivity.logEvent("SELECT_LANGUAGE_SELECT_" + LocaleHelper.findLanguageCode(languageSelected, this@SelectLanguageActivity))
                    setSelectedLanguage(this@SelectLanguageActivity, languageSelected)
                }
            }
        val adapter = LanguageAdapter(this, languages, changeLanguageListener, selectedLanguageIndex)
        // The list scrolls to the preselected row before the adapter is attached.
        binding.listOfLanguages.scrollToPosition(selectedLanguageIndex)
        binding.listOfLanguages.adapter = adapter
    }

    private fun setupClickListeners() {
        // Only the main button logs a "next" event; circle1 applies the same choice without
        // logging.
        binding.bg2.setOnClickListener {
            logEvent("SELECT_LANGUAGE_NEXT")
            applyLanguageAndOpenMain()
        }
        binding.circle1.setOnClickListener {
            applyLanguageAndOpenMain()
        }
    }

    /**
     * Applies whatever name selectedLanguage holds at that moment. finish removes this screen from
     * the back stack once MainActivity starts.
     */
    private fun applyLanguageAndOpenMain() {
        LocaleHelper.persistLanguage(selectedLanguage)
        LocaleHelper.setLanguage(
            this@SelectLanguageActivity,
            LocaleHelper.findLanguageCode(selectedLanguage, this@SelectLanguageActivity)
        )
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    /**
     * Does not call super. Back replaces the user's pick with the string resource v1, then leaves
     * through the same path as the buttons, so persistence and setLanguage run twice.
     */
    override fun onBackPressed() {
        logEvent("SELECT_LANGUAGE_BACK")
        selectedLanguage = getString(R.string.v1)
        LocaleHelper.persistLanguage(selectedLanguage)
        LocaleHelper.setLanguage(
            this@SelectLanguageActivity,
            LocaleHelper.findLanguageCode(selectedLanguage, this@SelectLanguageActivity)
        )
        applyLanguageAndOpenMain()
    }
}
