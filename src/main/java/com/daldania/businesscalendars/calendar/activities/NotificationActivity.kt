/*
 * Shows a settings screen of switches and rows backed by `config`, plus help links, a banner ad
 * and theme colors. `onCreate` inflates the binding, loads the ad, colors the views and then wires
 * each row. Every switch gets its stored state before its change listener is attached, so the
 * initial state is neither written back nor logged. Tapping a row either toggles its switch, whose
 * listener writes `config` and logs an event, or opens another screen or dialog. `onResume`
 * rereads the reminder sound title so a choice made on the sound screen shows on return.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.calldorado.Calldorado
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.o0
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityNotificationBinding
import com.daldania.businesscalendars.calendar.dialogs.ChangeLanguageDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.isClickBlocked
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.openUrl

class NotificationActivity : SimpleActivity() {

    /**
     * Assigned in `onCreate` before any setup method runs; every method here reads it, so calling
     * one earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivityNotificationBinding

    /**
     * Opens a mail chooser prefilled with recipient, subject and a body that carries the device
     * SDK level. It returns early, without logging, when `isClickBlocked()` is true.
     */
    private fun openFeedbackEmail() {
        if (isClickBlocked()) return
        logEvent("SETTING_FEEDBACK")

        val androidVersion = Build.VERSION.SDK_INT

        // As the selector, this `ACTION_SENDTO` intent with a `mailto` URI limits the chooser to
        // mail apps, while the `ACTION_SEND` intent below carries the extras.
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = android.net.Uri.parse("mailto: feedback@mail.example")
        }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Smart Calendar Feedback")
            putExtra(
                Intent.EXTRA_TEXT,
                "App version: 10.111.20250516\nAndroid version: $androidVersion"
            )
            selector = selectorIntent
            putExtra(Intent.EXTRA_SUBJECT, "Smart Calendar Feedback")
            putExtra(
                Intent.EXTRA_TEXT,
                "App version: 10.111.20250516\nAndroid version: $androidVersion\n"
            )
        }

        // The chooser title comes from a string resource; no fallback is attempted if nothing
        // handles the intent.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_feedback_via)))
    }

    /**
     * Only the row has a listener here; the guard drops taps while `isClickBlocked()` is true.
     */
    private fun setupCallerIdRow() {
        binding.layoutCallerId.setOnClickListener { view ->
            if (isClickBlocked()) return@setOnClickListener
            openCallerIdSettings(this@NotificationActivity, view)
        }
    }
    private fun openCallerIdSettings(
        activity: NotificationActivity,
        view: android.view.View?
    ) {
        // Any exception from building or starting the intent is printed and swallowed, so a
        // failure leaves this screen as it was.
        try {
            // The SDK's settings screen, as the settings tab opens it.
            val intent = Intent(activity, Calldorado.b(activity).javaClass)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupHighlightWeekendRow() {
        // The state is set before the listener at the end of this method exists, so this read does
        // not write `config` or log an event.
        binding.switchHighlightWeekend.isChecked = config.highlightWeekends
        binding.switchHighlightWeekend.s()

        binding.layoutHighlightWeekend.setOnClickListener { view ->
            toggleHighlightWeekend(this@NotificationActivity, view)
        }

        binding.switchHighlightWeekend.setOnCheckedChangeListener { buttonView, isChecked ->
            onHighlightWeekendChanged(this@NotificationActivity, buttonView, isChecked)
        }
    }
    private fun toggleHighlightWeekend(activity: NotificationActivity, view: android.view.View?) {
        // toggle() fires the change listener, which saves the value and logs the event.
        activity.binding.switchHighlightWeekend.toggle()
    }
    /**
     * The event name takes the value read back from `config`, e.g. checking the switch logs
     * `SETTING_HIGHLIGHT_WEEKEND_true`.
     */
    private fun onHighlightWeekendChanged(activity: NotificationActivity, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        activity.config.highlightWeekends = isChecked
        activity.logEvent("SETTING_HIGHLIGHT_WEEKEND_" + activity.config.highlightWeekends)
    }

    private fun setupEmptySection() {
    }



    private fun setupUse24HourRow() {
        // Set before the change listener is attached, so loading the stored value is not saved or
        // logged again.
        binding.switch24HourFormat.isChecked = config.J()
        binding.layout24HourFormat.setOnClickListener { view ->
            toggleUse24Hour(this@NotificationActivity, view)
        }

        binding.switch24HourFormat.setOnCheckedChangeListener { buttonView, isChecked ->
            onUse24HourChanged(this@NotificationActivity, buttonView, isChecked)
        }
    }
    private fun toggleUse24Hour(activity: NotificationActivity, view: android.view.View?) {
        // toggle() fires the change listener, which saves the value and logs the event.
        activity.binding.switch24HourFormat.toggle()
    }
    /**
     * The logged suffix is whatever `config.J()` returns after `F0` has been called with the new
     * state.
     */
    private fun onUse24HourChanged(activity: NotificationActivity, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        activity.config.F0(isChecked)
        activity.logEvent("SETTING_USE_24_FORMAT_" + activity.config.J())
    }

    /**
     * The switch gets no initial state here; `applyThemeColors` sets it earlier in `onCreate`,
     * before this listener is attached, so that load is not logged.
     */
    private fun setupPullToRefreshRow() {
        binding.layoutPullToRefresh.setOnClickListener { view ->
            togglePullToRefresh(this@NotificationActivity, view)
        }

        binding.switchPullToRefresh.setOnCheckedChangeListener { buttonView, isChecked ->
            onPullToRefreshChanged(this@NotificationActivity, buttonView, isChecked)
        }
    }
    private fun onPullToRefreshChanged(activity: NotificationActivity, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        activity.config.pullToRefresh = isChecked
        activity.logEvent("MENU_PULL_TO_REFRESH_" + activity.config.pullToRefresh)
    }
    /**
     * Unlike the other rows, this writes `config` itself and then sets the switch. The change
     * listener then stores the same value again and logs it. Example: stored `false` becomes
     * `true`, the switch turns on, and `MENU_PULL_TO_REFRESH_true` is logged.
     */
    private fun togglePullToRefresh(activity: NotificationActivity, view: android.view.View?) {
        val isEnabled = activity.config.pullToRefresh
        activity.config.pullToRefresh = !isEnabled
        // Setting isChecked fires the change listener, which logs the event.
        activity.binding.switchPullToRefresh.isChecked = activity.config.pullToRefresh
    }

    private fun setupSoundRow() {
        // This is set only at creation here; `onResume` refreshes it after the sound screen
        // returns.
        binding.tvReminderSound.text = config.reminderSoundTitle

        binding.layoutReminderSound.setOnClickListener { view ->
            openChangeSound(this@NotificationActivity, view)
        }
    }
    /**
     * Has no `isClickBlocked` guard and logs no event, unlike the link rows.
     */
    private fun openChangeSound(activity: NotificationActivity, view: android.view.View?) {
        val i = Intent(activity, ChangeSoundActivity::class.java)
        activity.startActivity(i)
    }

    private fun setupSundayStarRow() {
        // Loaded before the listener is attached, so the initial state is not passed to `C0` or
        // logged.
        binding.switchStartOnSunday.isChecked = config.W()

        binding.layoutStartOnSunday.setOnClickListener { view ->
            toggleSundayStar(this@NotificationActivity, view)
        }

        binding.switchStartOnSunday.setOnCheckedChangeListener { buttonView, isChecked ->
            onSundayStarChanged(this@NotificationActivity, buttonView, isChecked)
        }
    }
    private fun toggleSundayStar(activity: NotificationActivity, view: android.view.View?) {
        activity.binding.switchStartOnSunday.toggle()
    }
    /**
     * The logged suffix is read back through `config.W()` after `C0` stores the new state.
     */
    private fun onSundayStarChanged(activity: NotificationActivity, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        activity.config.C0(isChecked)
        activity.logEvent("SETTING_STAR_ON_SUNDAY_" + activity.config.W())
    }


    private fun setupSnoozeRow() {
        // -4 shows the fixed label instead of a formatted time
        binding.tvSnoozeTime.text = if (config.G() != -4)
            e(config.G())
        else
            getString(R.string.no_snooze_time)

        // The row opens a picker that starts at the current `config.G()` value.
        binding.layoutSnoozeTime.setOnClickListener { view ->
            openSnoozeDialog(this@NotificationActivity, view)
        }
    }
    private fun openSnoozeDialog(activity: NotificationActivity, view: android.view.View?) {
        // The picked value reaches `onSnoozeTimeSelected`, which stores it and updates the label.
        activity.o0(activity.config.G(), true) { newValue ->
            onSnoozeTimeSelected(activity, newValue)
        }
    }
    /**
     * For a pick of 600, `B0` receives 10 and `H0` receives `true`. A pick of -4 is stored
     * unchanged with `H0(false)`, so `setupSnoozeRow` shows the fixed label on the next launch.
     */
    private fun onSnoozeTimeSelected(activity: NotificationActivity, newValue: Int) {
        if (newValue != -4) {
            activity.config.H0(true)
            // the picked value is divided by 60 before it is stored
            activity.config.B0(newValue / 60)
            activity.binding.tvSnoozeTime.text = activity.e(activity.config.G())
        } else {
            activity.config.B0(newValue)
            activity.config.H0(false)
            activity.binding.tvSnoozeTime.text = activity.getString(R.string.no_snooze_time)
        }
        // The event name uses the label text just shown, either the formatted time or the
        // no-snooze string, not the stored number.
        activity.logEvent("SETTING_SNOOZE_TIME_" + activity.binding.tvSnoozeTime.text)
    }


    private fun setupVibrateRow() {
        // Loaded before the listener is attached, so opening the screen does not rewrite or log
        // the vibrate setting.
        binding.switchVibrate.isChecked = config.vibrateOnReminder
        binding.switchVibrate.s()

        binding.layoutVibrate.setOnClickListener { view ->
            toggleVibrate(this@NotificationActivity, view)
        }

        binding.switchVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            onVibrateChanged(this@NotificationActivity, buttonView, isChecked)
        }
    }
    private fun toggleVibrate(activity: NotificationActivity, view: android.view.View?) {
        activity.binding.switchVibrate.toggle()
    }
    private fun onVibrateChanged(activity: NotificationActivity, buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        activity.config.vibrateOnReminder = isChecked
        activity.logEvent("SETTING_VIBRATE_" + activity.config.vibrateOnReminder)
    }

    /**
     * Opens an external policy page through `openUrl` after the shared click guard and an
     * analytics event.
     */
    private fun openAboutSdk() {
        if (isClickBlocked()) return
        logEvent("SETTING_ABOUT_SDK")
        openUrl("https://legal.appvestor.com/privacy-policy/")
    }

    /**
     * Same guard-log-open sequence as `openAboutSdk`, with a different page.
     */
    private fun openPrivacyPolicy() {
        if (isClickBlocked()) return

        logEvent("SETTING_PRIVACY")
        openUrl("https://privacy-policy.example/home")
    }

    /**
     * `config.R()` picks between the alt and normal color resources for the screen, the content
     * and every row background. Label and icon colors come from `config.I()`.
     */
    private fun applyThemeColors() {
        binding.layoutBackground.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.R()) R.color.screen_background_alt else R.color.screen_background
            )
        )

        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.R()) R.color.screen_background_alt else R.color.screen_background
            )
        )

        val items = arrayOf<TextView>(
            binding.tvTitle,
            binding.tvLabelTimeFormat,
            binding.tvLabelHighlightWeekend,
            binding.tvHeaderNotification,
            binding.tvLabelVibrate,
            binding.tvLabelStartOnSunday,
            binding.tvLabelPullToRefresh,
            binding.tvHeaderOther,
            binding.tvChangeLanguage,
            binding.tvRateUs,
            binding.tvFeedback,
            binding.tvPrivacyPolicy,
            binding.tvAboutSdk,
            binding.tvLabelCallerId
        )
        for (item in items) {
            item.setTextColor(config.I())
        }

        // This loop runs after the first one, so `tvHeaderNotification`, which is in both lists,
        // ends with `config.I().c(0.5f)`.
        val secondaryItems = arrayOf<TextView>(binding.tvHeaderGeneral, binding.tvHeaderNotification, binding.tvHeaderOther)
        for (item in secondaryItems) {
            item.setTextColor(config.I().c(0.5f))
        }

        val backgrounds = arrayOf<LinearLayout>(
            binding.layout24HourFormat,
            binding.layoutStartOnSunday,
            binding.layoutHighlightWeekend,
            binding.layoutHighlightWeekend,
            binding.layoutPullToRefresh,
            binding.layoutVibrate,
            binding.layoutReminderSound,
            binding.layoutSnoozeTime,
            binding.layoutCallerId,
            binding.layoutCallerId
        )
        for (bg in backgrounds) {
            bg.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    if (config.R()) R.color.item_background_alt else R.color.item_background
                )
            )
        }

        val helpItems = arrayOf<TextView>(
            binding.tvTagManager,
            binding.tvChangeLanguage,
            binding.tvRateUs,
            binding.tvFeedback,
            binding.tvPrivacyPolicy,
            binding.tvAboutSdk
        )
        // The background is changed only when `config.R()` is true; otherwise each view keeps the
        // background from its layout.
        for (hItem in helpItems) {
            if (config.R()) {
                hItem.setBackgroundColor(ContextCompat.getColor(this, R.color.item_background_alt))
            }
            hItem.setTextColor(config.I())
        }

        // Uses `B()` unless it equals `e()`. Then it falls back to `i()`, and if that also equals
        // `B()`, to `B().d()`. So the value colors both labels from a different source whenever
        // `B()` equals `e()`.
        val primaryColor: Int = if (config.e() == config.B()) {
            if (config.B() == config.i()) {
                config.B().d()
            } else {
                config.i()
            }
        } else {
            config.B()
        }
        binding.tvReminderSound.setTextColor(primaryColor)
        binding.tvSnoozeTime.setTextColor(primaryColor)

        // The pull-to-refresh state is loaded here, before `setupPullToRefreshRow` attaches its
        // listener, which keeps this load from being logged.
        binding.switchPullToRefresh.s()
        binding.switchPullToRefresh.isChecked = config.pullToRefresh

        val icons = arrayOf<ImageView>(
            binding.imgTagManager,
            binding.imgLanguage,
            binding.imgRate,
            binding.imgFeedback,
            binding.imgPrivacy,
            binding.imgAboutSdk
        )
        for (iv in icons) {
            iv.a(config.I())
        }
    }

    /**
     * The `AdManager` receives this activity's lifecycle and a screen tag. The banner key is read
     * from `config` at creation.
     */
    private fun setupAds() {
        val adManager = AdManager(this, this.lifecycle, "NotificationActivity")
        initBanner(
            adManager,
            binding.viewBannerVideoEditor,
            binding.flAds,
            config.settingsBannerKey
        )
    }



    private fun openTagManager() {
        if (isClickBlocked()) return
        logEvent("SETTING_TAG_MANAGER")
        startActivity(Intent(this, ManageEventTypesActivity::class.java))
    }
    private fun openLanguageDialog() {
        if (isClickBlocked()) return
        logEvent("SETTING_CHANGE_LANGUAGE")
        ChangeLanguageDialog(this).show()
    }
    /**
     * Tries the store app's `market` URI first. If no activity handles it, the
     * `ActivityNotFoundException` is caught and the store's web page opens instead. An error from
     * the second `startActivity` is not caught.
     */
    private fun openRateApp() {
        if (isClickBlocked()) return
        logEvent("SETTING_RATE")
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
    /**
     * These click handlers only forward to the `open` methods, where the click guard and event
     * logging live.
     */
    private fun onTagManagerClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openTagManager()
    }
    private fun onLanguageClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openLanguageDialog()
    }
    private fun onRateClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openRateApp()
    }
    private fun onFeedbackClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openFeedbackEmail()
    }
    private fun onPrivacyClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openPrivacyPolicy()
    }
    private fun onAboutSdkClicked(activity: NotificationActivity, view: android.view.View) {
        activity.openAboutSdk()
    }
    private fun onBackClicked(activity: NotificationActivity, view: android.view.View) {
        activity.onBackPressed()
    }


    /**
     * Order matters: the binding must exist before any setup call, and `applyThemeColors` must run
     * before `setupPullToRefreshRow`, so the switch state is loaded before its listener exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated from the generated view binding and set as the content view; every row and
        // label below is reached through it.
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        setupTopBar(binding.linearTopBar)
        setThemedBackground(binding.flAds)

        // Logged on every creation, including recreation after a configuration change.
        logEvent("SETTING_ACTIVITY")

        setupAds()
        applyThemeColors()

        setupUse24HourRow()
        setupSundayStarRow()
        setupHighlightWeekendRow()
        setupEmptySection()
        setupPullToRefreshRow()
        setupVibrateRow()
        setupSoundRow()
        setupSnoozeRow()
        setupCallerIdRow()


        // Each link view forwards to a handler, and every `open` method it reaches checks
        // `isClickBlocked()` first. The back arrow has no guard and calls `onBackPressed`
        // directly.
        binding.tvTagManager.setOnClickListener { view -> onTagManagerClicked(this@NotificationActivity, view) }
        binding.tvChangeLanguage.setOnClickListener { view -> onLanguageClicked(this@NotificationActivity, view) }
        binding.tvRateUs.setOnClickListener { view -> onRateClicked(this@NotificationActivity, view) }
        binding.tvFeedback.setOnClickListener { view -> onFeedbackClicked(this@NotificationActivity, view) }
        binding.tvPrivacyPolicy.setOnClickListener { view -> onPrivacyClicked(this@NotificationActivity, view) }
        binding.tvAboutSdk.setOnClickListener { view -> onAboutSdkClicked(this@NotificationActivity, view) }
        binding.imgBack.setOnClickListener { view -> onBackClicked(this@NotificationActivity, view) }
    }

    /**
     * Runs after `onCreate` and each time the screen returns to the front, such as after
     * `ChangeSoundActivity` closes.
     */
    override fun onResume() {
        super.onResume()

        // An exception while reading the title is printed, and the label keeps its previous text.
        try {
            binding.tvReminderSound.text = config.reminderSoundTitle
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
