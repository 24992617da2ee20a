/*
 * Lets the user pick an app language from a list and, on confirm, stores it, applies its locale
 * and restarts the app at SplashActivity. onCreate sizes and themes the window. setupList then
 * reads the stored language and builds the adapter, whose selection callback only updates
 * selectedLanguage. The confirm click compares that value with the stored one. If nothing changed,
 * the dialog just closes. Otherwise changeLanguage persists and applies the locale, dismisses, and
 * 500 ms later relaunches the task and ends the process.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.adapters.LanguageAdapter
import com.daldania.businesscalendars.calendar.databinding.DialogChangeLanguageBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper
import com.simplemobiletools.commons.extensions.a

class ChangeLanguageDialog(private val mContext: Context) : Dialog(mContext, R.style.f) {
    private lateinit var binding: DialogChangeLanguageBinding
    private var adapter: LanguageAdapter? = null
    /**
     * Name of the language currently picked in the list; it starts empty and is filled by
     * setupList before any click can read it.
     */
    private var selectedLanguage = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val screenWidth = LocaleHelper.getScreenWidth(mContext)
        val screenHeight = LocaleHelper.getScreenHeight(mContext)
        // The window takes three quarters of the screen width and two thirds of its height, using
        // integer division, so a 1080 x 2400 screen gives an 810 x 1600 window.
        window!!.setLayout(screenWidth * 3 / 4, screenHeight * 2 / 3)
        binding.languageList.layoutManager = LinearLayoutManager(mContext)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val background = ContextCompat.getDrawable(context, R.drawable.y)
        if (background != null) {
            val tintColor = if (context.config.isDarkTheme) {
                ContextCompat.getColor(context, R.color.y)
            } else {
                context.config.textColor
            }
            background.a(tintColor)
        }
        binding.secondText.background=background
        binding.thirdText.setTextColor(if (mContext.config.isDarkTheme) ContextCompat.getColor(mContext, R.color.y) else mContext.config.textColor)

        setupList()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.secondText.setOnClickListener {
            // Handle confirm button click
            if (!TextUtils.equals(selectedLanguage, LocaleHelper.getSelectedLanguage(mContext))) {
                // Only a real change restarts the app; confirming the language that is already
                // stored just closes the dialog.
                changeLanguage(selectedLanguage, selectedLanguage)
            } else {
                dismiss()
            }
        }

        binding.firstText.setOnClickListener {
            // Handle cancel button click
            dismiss()
        }
    }
    private fun setupList() {
        // The current language is read before the list is built, so the adapter already knows
        // which row is selected when it binds them.
        selectedLanguage = LocaleHelper.getSelectedLanguage(mContext)
        val languages = LocaleHelper.getLanguageNames(mContext)
        // If the stored language is not among the names, indexOf hands the adapter -1 as the
        // initial position.
        adapter = LanguageAdapter(mContext, languages, object : LanguageAdapter.ChangeLanguageListener {
            override fun onLanguageSelected(languageSelected: String) {
                selectedLanguage = languageSelected
            }
        }, languages.indexOf(selectedLanguage))
        binding.languageList.adapter = adapter
        binding.languageList.layoutManager = LinearLayoutManager(mContext)
    }
    private fun changeLanguage(languageSelected: String, selectedLanguage: String) {
        LocaleHelper.persistLanguage(languageSelected)
        // The locale code is looked up from the display name that was just stored, and setLanguage
        // applies that code.
        val languageCode = LocaleHelper.findLanguageCode(selectedLanguage, mContext)
        LocaleHelper.setLanguage(mContext, languageCode)
        applyLanguageChange()
    }
    private fun relaunchApp(activity: FragmentActivity?) {
        activity?.let {
            val intent = Intent(it, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            it.startActivity(intent)
        // The new task is started first and the process is then terminated, so the restart begins
        // in a fresh process.
        Runtime.getRuntime().exit(0)
        }

    }
    private fun applyLanguageChange() {
        // Throws ClassCastException when the dialog was built with a Context that is not a
        // FragmentActivity.
        val activity = mContext as FragmentActivity
        dismiss() // Dismiss dialog before relaunching the app
        // The relaunch runs 500 ms later on the Looper of the thread that created this Handler,
        // after the dismissal has been queued.
        Handler().postDelayed({ relaunchApp(activity) }, 500)
    }

}
