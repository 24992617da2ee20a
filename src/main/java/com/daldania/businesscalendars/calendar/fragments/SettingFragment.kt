/*
 * Builds the settings screen: it inflates the layout, fills each row from the app config and
 * routes every row click to a handler. Handlers either start another activity, open a dialog whose
 * confirm callback refreshes one label, write a config value, or report a view index to the host
 * through SettingListener. The theme switch writes several config values and then repaints the
 * screen with applyThemeColors, which picks each colour from config.R(). Many handlers check `is
 * MainActivity` first, so the fragment also runs, with fewer features, inside other activities.
 * The view binding is set in onCreateView, and every later method depends on it.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calldorado.Calldorado
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.ump.FormError
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.activities.AccountActivity
import com.daldania.businesscalendars.calendar.activities.AddHolidayActivity
import com.daldania.businesscalendars.calendar.activities.ChangeLanguageActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.ManageEventTypesActivity
import com.daldania.businesscalendars.calendar.activities.NotificationActivity
import com.daldania.businesscalendars.calendar.activities.ProActivity
import com.daldania.businesscalendars.calendar.activities.SetFontSizeActivity
import com.daldania.businesscalendars.calendar.activities.WeatherSettingActivity
import com.daldania.businesscalendars.calendar.activities.WidgetActivity
import com.daldania.businesscalendars.calendar.databinding.FragmentSettingBinding
import com.daldania.businesscalendars.calendar.dialogs.RateFiveStarDialog
import com.daldania.businesscalendars.calendar.dialogs.RateNewDialog
import com.daldania.businesscalendars.calendar.dialogs.SetStartWeekDialog
import com.daldania.businesscalendars.calendar.dialogs.SetTemperatureUnitDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isClickBlocked
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.openUrl
import com.daldania.businesscalendars.calendar.extensions.shouldShowAds
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper

/**
 * Handlers use requireContext() and requireActivity(), which throw IllegalStateException if they
 * run while the fragment is detached, for example from a dialog callback that fires late.
 */
class SettingFragment : Fragment() {

    /**
     * Set once in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingBinding
    /**
     * Nullable, so if no host has registered, the view rows and the back button do nothing beyond
     * logging.
     */
    private var settingListener: SettingListener? = null

    /**
     * Contract with the host screen: view selections are passed as small integer indices and back
     * presses are passed up instead of being handled here.
     */
    interface SettingListener {
        fun onSettingSelected(viewId: Int)
        fun onBackRequested()
    }

    /**
     * Passing null detaches the host; later selections are then silently dropped.
     */
    fun setSettingListener(listener: SettingListener?) {
        settingListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated on first display and again on each return, so values changed on
     * another screen show up here; only these two labels are refreshed this way.
     */
    override fun onResume() {
        super.onResume()
        binding.txtSettingValue.text = requireContext().config.r1().toString()
        // When config.r2() is true the label becomes the celsius string followed by " (°C)";
        // otherwise it is the fahrenheit string followed by " (°F)".
        val temperatureUnit = if (requireContext().config.r2()) "C" else "F"
        val tempUnit =
            (if (requireContext().config.r2()) getString(com.daldania.businesscalendars.calendar.R.string.celsius) else getString(com.daldania.businesscalendars.calendar.R.string.fahrenheit)) + " (\u00b0" + temperatureUnit + ")"
        binding.txtTemperatureUnitValue.text = tempUnit
    }

    /**
     * Lint is suppressed because the version label is built by joining a resource string with a
     * literal.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBackSetting.setOnClickListener { onBackClick(it) }

        // The same shouldShowAds() result goes to b on the banner, the subscription row and its
        // divider, so these three follow one flag.
        binding.linearBannerIap.b(requireContext().shouldShowAds())
        binding.txtSettingSubscription.b(requireContext().shouldShowAds())
        binding.linePurchase.b(requireContext().shouldShowAds())

        // Paints colours before the labels are filled; the colours depend only on config.R(), not
        // on label text.
        applyThemeColors()

        binding.txtVersion.text = getString(com.daldania.businesscalendars.calendar.R.string.version) + " 10.111.20250516"
        // The start-week label chooses between two resource strings from the commons R, depending
        // on config.W().
        binding.txtStartWeekValue.text =
            requireContext().getString(if (requireContext().config.W()) R.string.Y else R.string.C)

        // Both colour arguments are the same switch_tint resource.
        binding.switchToggleSetting.r(
            ContextCompat.getColor(requireContext(), com.daldania.businesscalendars.calendar.R.color.switch_tint),
            ContextCompat.getColor(requireContext(), com.daldania.businesscalendars.calendar.R.color.switch_tint)
        )
        // No change listener is attached to this switch; only toggleSwitchSetting writes its state
        // back to config.
        binding.switchToggleSetting.isChecked = requireContext().config.J()
        val temperatureUnit = if (requireContext().config.r2()) "C" else "F"
        val tempUnit =
            (if (requireContext().config.r2()) getString(com.daldania.businesscalendars.calendar.R.string.celsius) else getString(com.daldania.businesscalendars.calendar.R.string.fahrenheit)) + " (\u00b0" + temperatureUnit + ")"
        binding.txtTemperatureUnitValue.text = tempUnit
        binding.txtSettingValue.text =
            requireContext().config.r1().toString()

        // When the stored language equals the default_language string, the friendlier
        // default_language_label is shown instead of the raw value.
        val language = LocaleHelper.getSelectedLanguage(requireContext())

        binding.txtLanguageValue.text = if (language == getString(com.daldania.businesscalendars.calendar.R.string.default_language)) (getString(com.daldania.businesscalendars.calendar.R.string.default_language_label)) else language

        // Set before the change listener is attached further down, so restoring the saved state
        // does not call onThemeSwitchChanged or reset theme settings.
        binding.switchDarkMode.isChecked = requireContext().config.R()
        binding.switchDarkMode.r(
            ContextCompat.getColor(requireContext(), com.daldania.businesscalendars.calendar.R.color.switch_tint),
            ContextCompat.getColor(requireContext(), com.daldania.businesscalendars.calendar.R.color.switch_tint)
        )

        // Each row forwards to a one-line handler that calls a named action, so the click target
        // and the work stay separate.
        binding.linearBannerIap.setOnClickListener { onProBannerClick(it) }
        binding.txtSettingAccount.setOnClickListener { onAccountClick(it) }
        binding.txtSettingNotification.setOnClickListener { onNotifyClick(it) }
        binding.layoutToggleSetting.setOnClickListener { onToggleRowClick(it) }
        binding.layoutStartWeek.setOnClickListener { onStartWeekClick(it) }
        binding.layoutTemperatureUnit.setOnClickListener { onTemperatureClick(it) }
        binding.layoutFontSize.setOnClickListener { onFontSizeClick(it) }
        binding.txtSettingRefresh.setOnClickListener { onRefreshMainClick(it) }
        binding.txtSettingInactive.setOnClickListener { onEmptyClick(it) }
        binding.txtSettingWidget.setOnClickListener { onWidgetClick(it) }
        binding.txtSettingPlaceholder.setOnClickListener { onPlaceholderClick(it) }
        binding.layoutLanguage.setOnClickListener { onLanguageClick(it) }
        binding.txtSettingTagManager.setOnClickListener { onTagManagerClick(it) }
        binding.txtSettingRate.setOnClickListener { onRateClick(it) }
        binding.txtSettingFeedback.setOnClickListener { onFeedbackClick(it) }
        binding.txtSettingShare.setOnClickListener { onShareClick(it) }
        binding.txtSettingPrivacy.setOnClickListener { onPrivacyClick(it) }
        binding.txtSettingAboutSdk.setOnClickListener { onAboutSdkClick(it) }
        binding.txtSettingCalldorado.setOnClickListener { onCalldoradoClick(it) }
        binding.txtSettingSubscription.setOnClickListener { onProClick(it) }
        binding.txtSettingManageSubscription.setOnClickListener { onSubscriptionClick(it) }
        binding.txtSettingHoliday.setOnClickListener { onHolidayClick(it) }
        binding.txtSettingWeather.setOnClickListener { onWeatherClick(it) }
        // Fires for user taps and for programmatic toggles alike, including the one from
        // onDarkModeRowClick.
        binding.switchDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->
            onThemeSwitchChanged(
                buttonView,
                isChecked
            )
        }
        // Tapping anywhere on the row flips the switch, and that flip reaches onThemeSwitchChanged
        // through the listener above.
        binding.layoutDarkMode.setOnClickListener { onDarkModeRowClick(it) }

        binding.txtSettingDaily.setOnClickListener { onDailyClick(it) }
        binding.txtSettingWeekly.setOnClickListener { onWeeklyClick(it) }
        binding.txtSettingMonthly.setOnClickListener { onMonthlyClick(it) }
        binding.txtSettingYearly.setOnClickListener { onYearlyClick(it) }
        binding.txtSettingEvent.setOnClickListener { onEventClick(it) }

        // Runs last, after all other click listeners are in place.
        setupPrivacyOptions()
    }

    private fun onLanguageClick(view: View) {
        openLanguageSettings()
    }

    private fun onTagManagerClick(view: View) {
        openTagManager()
    }

    private fun onRateClick(view: View) {
        showRateDialog()
    }

    private fun onFeedbackClick(view: View) {
        sendFeedback()
    }

    private fun onShareClick(view: View) {
        shareApp()
    }

    private fun onPrivacyClick(view: View) {
        openPrivacyPolicy()
    }

    private fun onAboutSdkClick(view: View) {
        openAboutSdk()
    }

    private fun onCalldoradoClick(view: View) {
        openCalldorado()
    }

    private fun onAccountClick(view: View) {
        openAccount()
    }

    private fun onProClick(view: View) {
        openProScreen()
    }

    private fun onSubscriptionClick(view: View) {
        openSubscriptionManagement()
    }

    private fun onHolidayClick(view: View) {
        openAddHoliday()
    }

    private fun onWeatherClick(view: View) {
        openWeatherSettings()
    }

    /**
     * Rewrites the theme in config, then repaints this screen and, inside MainActivity, the host
     * screen too.
     */
    private fun onThemeSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Empties three string settings and sets Q2 to -1 before the new colours are written.
        requireContext().config.k3("")
        requireContext().config.m3("")
        requireContext().config.l3("")
        requireContext().config.Q2(-1L)

        // The colour passed to D0 depends on the switch state, while P2 always gets the same fixed
        // colour whichever way the switch moved.
        requireContext().config.D0(Color.parseColor(if (isChecked) "#ffffff" else "#162135"))
        requireContext().config.P2(Color.parseColor("#EC2E2A"))
        requireContext().config.g0(isChecked)

        // applyThemeColors reads config.R(), so the repaint reflects whatever R() returns after
        // the writes above.
        applyThemeColors()

        // refreshThemeAndRate(false) is called before refreshUi; other host activities get only
        // this fragment's repaint.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).refreshThemeAndRate(false)
            (requireActivity() as MainActivity).refreshUi()
        }
    }

    /**
     * Goes through the switch rather than the config, so the theme logic stays in one place.
     */
    private fun onDarkModeRowClick(view: View) {
        binding.switchDarkMode.toggle()
    }

    /**
     * Selection indices are 0 daily, 1 weekly, 2 monthly, 3 yearly and 4 event; the host must read
     * them in this same order.
     */
    private fun onDailyClick(view: View) {
        requireActivity().logEvent("SETTING_DAILY")
        settingListener?.onSettingSelected(0)
    }

    private fun onWeeklyClick(view: View) {
        requireActivity().logEvent("SETTING_WEEKLY")
        settingListener?.onSettingSelected(1)
    }

    private fun onMonthlyClick(view: View) {
        requireActivity().logEvent("SETTING_MONTHLY")
        settingListener?.onSettingSelected(2)
    }

    private fun onYearlyClick(view: View) {
        requireActivity().logEvent("SETTING_YEARLY")
        settingListener?.onSettingSelected(3)
    }

    private fun onNotifyClick(view: View) {
        openNotifications()
    }

    private fun onEventClick(view: View) {
        requireActivity().logEvent("SETTING_EVENT")
        settingListener?.onSettingSelected(4)
    }

    private fun onToggleRowClick(view: View) {
        toggleSwitchSetting()
    }

    private fun onStartWeekClick(view: View) {
        showStartWeekDialog()
    }

    private fun onTemperatureClick(view: View) {
        showTemperatureUnitDialog()
    }

    private fun onFontSizeClick(view: View) {
        openFontSizeSettings()
    }

    private fun onRefreshMainClick(view: View) {
        refreshMainActivity()
    }

    private fun onEmptyClick(view: View) {
        emptyAction()
    }

    /**
     * Back is delegated to the host; if no listener is set, the button does nothing.
     */
    private fun onBackClick(view: View) {
        settingListener?.onBackRequested()
    }

    private fun onProBannerClick(view: View) {
        openProScreen()
    }

    private fun onWidgetClick(view: View) {
        openWidgetSettings()
    }

    private fun onPlaceholderClick(view: View) {
        placeholderAction()
    }

    /**
     * Opens the consent library's privacy options form over the hosting activity; the result
     * arrives asynchronously in onPrivacyFormResult.
     */
    private fun onPrivacyOptionsClick(v: View?) {
        GoogleMobileAdsConsentManager.getInstance(requireContext())
            .showPrivacyOptionsForm(requireActivity()) { formError ->
                onPrivacyFormResult(formError)
            }
    }

    /**
     * A null error means the form closed normally and nothing is shown; otherwise the error
     * message appears in a short toast.
     */
    private fun onPrivacyFormResult(formError: FormError?) {
        if (formError != null) {
            Toast.makeText(requireContext(), formError.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Public so other code can force a repaint; each colour is resolved from config.R() at call
     * time, so calling it again after a config change updates the screen.
     */
    fun applyThemeColors() {
        binding.viewBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.dark_background else R.color.e
            )
        )

        // Section cards get the dark item colour or white; views without a background drawable are
        // skipped by the safe call.
        arrayOf(
            binding.layoutSection1,
            binding.layoutSection2,
            binding.layoutSection3,
            binding.layoutSection4,
            binding.layoutSection5,
            binding.layoutSection6,
            binding.layoutDarkMode
        ).forEach { view ->
            view.background?.a(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.dark_item_background else com.daldania.businesscalendars.calendar.R.color.white
                )
            )
        }

        // Every listed label gets both its text colour and its background colour, so a new label
        // added to the layout stays unthemed unless it is added here.
        arrayOf(
            binding.txtTitleSetting, binding.txtSettingDaily, binding.txtSettingWeekly, binding.txtSettingMonthly,
            binding.txtSettingYearly, binding.txtSettingEvent, binding.txtSettingAccount, binding.txtSettingNotification,
            binding.txtSectionLabel1, binding.txtSectionLabel2, binding.txtSectionLabel3, binding.txtSectionLabel4,
            binding.txtSettingRefresh, binding.txtSettingWidget, binding.txtSettingWeather, binding.txtSettingHoliday,
            binding.txtSectionLabel5, binding.txtSettingTagManager, binding.txtSettingRate, binding.txtSettingFeedback,
            binding.txtSettingShare, binding.txtSettingPrivacy, binding.txtSettingAboutSdk, binding.txtSettingCalldorado,
            binding.txtSettingSubscription, binding.txtSectionLabel6, binding.txtSettingManageSubscription
        ).forEach { textView ->
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.white else com.daldania.businesscalendars.calendar.R.color.text_color
                )
            )

            textView.background?.a(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.dark_item_background else com.daldania.businesscalendars.calendar.R.color.white
                )
            )
        }

        // The value rows are tinted like the section cards so their backgrounds match.
        arrayOf(
            binding.layoutToggleSetting,
            binding.layoutStartWeek,
            binding.layoutTemperatureUnit,
            binding.layoutFontSize,
            binding.layoutLanguage
        ).forEach { view ->
            view.background?.a(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.dark_item_background else com.daldania.businesscalendars.calendar.R.color.white
                )
            )
        }
        // The back icon is white on dark and the dark background colour on light, so it contrasts
        // with the screen behind it.
        binding.imgBackSetting.a(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config.R()) com.daldania.businesscalendars.calendar.R.color.white else com.daldania.businesscalendars.calendar.R.color.dark_background
            )
        )
    }

    /**
     * Most actions below return early when isClickBlocked() is true, before logging, so a blocked
     * click is neither counted nor acted on.
     */
    private fun openLanguageSettings() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_CHANGE_LANGUAGE")
        Intent(requireContext(), ChangeLanguageActivity::class.java).apply {
            startActivity(this)
        }
    }

    private fun openTagManager() {
        if (requireContext().isClickBlocked()) return
        requireActivity().logEvent("SETTING_TAG_MANAGER")
        requireActivity()
            .startActivity(Intent(requireActivity(), ManageEventTypesActivity::class.java))
    }

    /**
     * MainActivity hosts get RateNewDialog; any other activity gets RateFiveStarDialog.
     */
    private fun showRateDialog() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_RATE")
        if (requireActivity() is MainActivity) RateNewDialog(requireActivity() as MainActivity).show()
        else RateFiveStarDialog(requireActivity()).show()
    }

    /**
     * The body carries the app version and the numeric SDK level, for example "Android version:
     * 34" on Android 14.
     */
    private fun sendFeedback() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_FEEDBACK")
        val androidVersion = Build.VERSION.SDK_INT
        val bodyText =
            "App version: 10.111.20250516\nAndroid version: $androidVersion\n"
        val emailTo = "feedback@developer.example"

        // The ACTION_SENDTO selector with a mailto URI narrows the chooser to email apps, while
        // the outer ACTION_SEND still carries the extras.
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto: $emailTo")
        }

        // For repeated keys, the last putExtra call wins.
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
            putExtra(Intent.EXTRA_SUBJECT, "Smart Calendar Feedback")
            putExtra(Intent.EXTRA_TEXT, "App version: 10.111.20250516\nAndroid version: $androidVersion")
            selector = selectorIntent
            putExtra(Intent.EXTRA_SUBJECT, "Smart Calendar Feedback")
            putExtra(Intent.EXTRA_TEXT, bodyText)
        }

        startActivity(Intent.createChooser(emailIntent, getString(com.daldania.businesscalendars.calendar.R.string.send_feedback)))
    }

    /**
     * Shares plain text through the system chooser, so the user picks the target app.
     */
    private fun shareApp() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_SHARE")
        val myIntent = Intent(Intent.ACTION_SEND)
        myIntent.type = "text/plain"
        // The message is the localized share text, a newline, then the store listing URL ending in
        // this app's own package name.
        val shareMessage = resources.getString(com.daldania.businesscalendars.calendar.R.string.share_app_message) + "\n" + "https://play.google.com/store/apps/details?id=" + requireContext().packageName
        myIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(myIntent, resources.getString(R.string.U)))
    }

    /** Shows the privacy options entry only when the consent state requires it. */
    private fun setupPrivacyOptions() {
        // Read once when the view is created; the button does not react if the consent state
        // changes while the screen is open.
        val privacyOptionsRequired = GoogleMobileAdsConsentManager.getInstance(requireContext())
            .isPrivacyOptionsRequired
        binding.btnPrivacyOptions.visibility =
            if (privacyOptionsRequired) View.VISIBLE else View.GONE

        // The listener is attached even when the button is hidden, so showing the button later
        // needs no extra wiring.
        binding.btnPrivacyOptions.setOnClickListener { view: View? ->
            onPrivacyOptionsClick(
                view
            )
        }
    }

    private fun openPrivacyPolicy() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_PRIVACY")
        requireContext().openUrl("https://policy.example/home")
    }

    private fun openAboutSdk() {
        if (requireContext().isClickBlocked()) return
        requireContext().logEvent("SETTING_ABOUT_SDK")
        requireContext().openUrl("https://legal.appvestor.com/privacy-policy/")
    }

    /**
     * The dialog stores the choice itself; the callback only re-reads config.W() to update the
     * label and asks MainActivity to reopen its day view.
     */
    private fun showStartWeekDialog() {
        SetStartWeekDialog(requireContext(), object  :SetStartWeekDialog.SetStartWeekListener {
            // Uses requireContext(), so it must fire while the fragment is still attached.
            override fun onStartWeekConfirmed() {
                binding.txtStartWeekValue.text =
                    requireContext().getString(if (requireContext().config.W()) R.string.Y else R.string.C)
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).openFragmentForDay()
                }
            }
        }).show()
    }

    private fun openAccount() {
        if (requireContext().isClickBlocked()) return
        requireActivity().logEvent("SETTING_YOUR_ACCOUNT")
        requireActivity()
            .startActivity(Intent(requireActivity(), AccountActivity::class.java))
    }

    /**
     * The label is rebuilt from config.r2() only after the dialog confirms; a dismissed dialog
     * leaves it unchanged.
     */
    private fun showTemperatureUnitDialog() {
        SetTemperatureUnitDialog(requireContext(), object : SetTemperatureUnitDialog.SetTemperatureUnitListener {
            override fun onTemperatureUnitConfirmed() {
                val temperatureUnit = if (requireContext().config.r2()) "C" else "F"
                val tempUnit =
                    (if (requireContext().config.r2()) getString(com.daldania.businesscalendars.calendar.R.string.celsius) else getString(com.daldania.businesscalendars.calendar.R.string.fahrenheit)) + " (\u00b0" + temperatureUnit + ")"
                // MainActivity is told about the new unit before this label changes; other hosts
                // only get the label update.
                if (requireActivity() is MainActivity) (requireActivity() as MainActivity).runOnUiSettingsUpdate()
                binding.txtTemperatureUnitValue.text = tempUnit
            }
        }).show()
    }

    /**
     * Starts the activity whose class comes from the object that Calldorado.b returns for this
     * activity.
     */
    private fun openCalldorado() {
        if (requireContext().isClickBlocked()) return
        try {
            requireContext().startActivity(
                Intent(
                    requireActivity(),
                    Calldorado.b(requireActivity()).javaClass
                )
            )
        } catch (ex: Exception) {
            // Any failure is only printed, so the click then has no visible effect.
            ex.printStackTrace()
        }
    }

    /**
     * Toggles first and then saves the new isChecked value through F0, so the config always
     * matches what the switch shows.
     */
    private fun toggleSwitchSetting() {
        binding.switchToggleSetting.toggle()
        requireContext().config.F0(binding.switchToggleSetting.isChecked)
    }

    private fun openProScreen() {
        startActivity(Intent(requireContext(), ProActivity::class.java))
    }

    private fun openWeatherSettings() {
        requireActivity().logEvent("SETTING_WEATHER")
        startActivity(Intent(requireContext(), WeatherSettingActivity::class.java))
    }

    private fun openWidgetSettings() {
        requireActivity()
            .startActivity(Intent(requireActivity(), WidgetActivity::class.java))
    }

    /**
     * Opens the Play subscriptions page, pointing it at one subscription when a SKU is stored.
     */
    private fun openSubscriptionManagement() {
        if (requireContext().isClickBlocked()) return
        val sku = requireContext().config.V1()
        // TextUtils.isEmpty treats null and "" alike, so either gives the general page; a SKU such
        // as "monthly" gives the same page with sku=monthly and package set to this app's package
        // name.
        val url: String = if (TextUtils.isEmpty(sku)) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            java.lang.String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku,
                requireContext().packageName
            )
        }

        // Uses ACTION_VIEW, so the Play Store app or a browser, whichever resolves the URL,
        // handles it.
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            startActivity(this)
        }
    }

    private fun openAddHoliday() {
        requireActivity().logEvent("SETTING_HOLIDAY")
        startActivity(Intent(requireActivity(), AddHolidayActivity::class.java))
    }

    /**
     * Does nothing outside MainActivity.
     */
    private fun refreshMainActivity() {
        if (requireActivity() is MainActivity) (requireActivity() as MainActivity).refreshUi()
    }

    private fun emptyAction() {
    }

    /**
     * Unlike most actions here, this one skips the isClickBlocked check, so rapid taps can each
     * log and start the activity.
     */
    private fun openFontSizeSettings() {
        requireActivity().logEvent("SETTING_CHANGE_FONT_SIZE")
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                SetFontSizeActivity::class.java
            )
        )
    }

    private fun placeholderAction() {
    }

    /**
     * Guarded and logged like the other launchers, then started from the hosting activity.
     */
    private fun openNotifications() {
        if (requireContext().isClickBlocked()) return
        requireActivity().logEvent("SETTING_NOTIFY")
        requireActivity().startActivity(Intent(requireActivity(), NotificationActivity::class.java))
    }

}
