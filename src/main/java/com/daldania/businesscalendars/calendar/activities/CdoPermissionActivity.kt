/*
 * Runs a first-launch onboarding screen that previews the current month and, on Continue, walks
 * the user through Calldorado consent, the phone-state permission and the draw-over-apps
 * permission, ending in SplashActivity. The chain is onContinueClick, then updateCallConditions,
 * then requestPhonePermission; the permission launcher calls onPermissionResult, which calls
 * requestOverlayPermission; the settings launcher then calls onOverlayResult, which calls
 * finishOnboarding. Alongside this, a polling coroutine switches to PermissionActivity as soon as
 * the overlay permission is granted, and onDestroy cancels it. Both finishing paths clear
 * config.isFirstOpen.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.calldorado.Calldorado
import com.simplemobiletools.commons.extensions.P
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityCdoPermissionBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.openActivity
import com.daldania.businesscalendars.calendar.helpers.MonthCalendarDoradoIml
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import com.daldania.businesscalendars.calendar.privacy.OverlayGuideActivity
import com.daldania.businesscalendars.calendar.privacy.PermissionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class CdoPermissionActivity : SimpleActivity() {

    private lateinit var binding: ActivityCdoPermissionBinding
    private var job: Job? = null
    /**
     * First day of the month at the moment the activity is built; the time of day is kept, so
     * comparisons below normalise it.
     */
    private var targetDate: DateTime = DateTime.now().withDayOfMonth(1)

    /**
     * Callback given to MonthCalendarDoradoIml; it fills the month label, the icon state and the
     * day cells.
     */
    private val monthlyCalendar = object : MonthlyCalendar {
        override fun updateMonthlyCalendar(
            context: Context,
            month: String,
            days: ArrayList<DayMonthly>,
            checkedEvents: Boolean,
            currTargetDate: DateTime
        ) {
            binding.labelText1.text = month

            // Both sides are cut to midnight so only the date counts; with the default targetDate,
            // both are the first of this month, so the value is false.
            val todayTitleVisible =
                currTargetDate.withTime(0, 0, 0, 0) !=
                        DateTime.now().withDayOfMonth(1)
                            .withTime(0, 0, 0, 0)
            binding.iconImage1.f(todayTitleVisible)

            renderDays(context, days)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCdoPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logEvent("PERMISSION_NEW_ACTIVITY")

        supportActionBar?.hide()

        // The calendar helper is built with the callback above and asked for targetDate's month.
        MonthCalendarDoradoIml(monthlyCalendar, this)
            .loadMonth(targetDate)

        Calldorado.f(this, "optin_shown_first")

        binding.labelText3.setOnClickListener {
            onContinueClick(it)
        }

        binding.labelText2.text =
            getString(com.simplemobiletools.commons.R.string.q) + " 00:14"
    }

    /**
     * Registered in property initializers, which run during construction, before the activity
     * reaches STARTED; the activity result API requires that order.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }

    private val overlaySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOverlayResult(it)
        }

    /**
     * Consent is updated before any permission prompt; polling starts only if the overlay
     * permission was not already held at the moment of the click.
     */
    private fun onContinueClick(view: View) {
        updateCallConditions()
        requestPhonePermission()

        if (!Settings.canDrawOverlays(this@CdoPermissionActivity)) {
            job = startOverlayPolling()
        }
    }

    /**
     * Only when the EULA key exists and its value is false does it send a map setting both EULA
     * and PRIVACY_POLICY to true through Calldorado.a; the "optin_cta_consent_first" call needs
     * the key to exist, while Calldorado.k always runs.
     */
    private fun updateCallConditions() {
        val calConditions = Calldorado.c(this)

        val eulaExists = calConditions.containsKey(Calldorado.Condition.EULA)
        if (eulaExists) {
            val eulaAccepted = calConditions[Calldorado.Condition.EULA] as Boolean
            if (!eulaAccepted) {
                val acceptedConditions = HashMap<Calldorado.Condition, Boolean>()
                acceptedConditions[Calldorado.Condition.EULA] = true
                acceptedConditions[Calldorado.Condition.PRIVACY_POLICY] = true
                Calldorado.a(this, acceptedConditions)
            }

            Calldorado.f(this, "optin_cta_consent_first")
        }

        Calldorado.k(this)
    }

    // Kiểm tra định kỳ quyền hiển thị trên ứng dụng khác
    private fun startOverlayPolling(): Job {
        // lifecycleScope runs on the main thread by default, so each check is a cheap main-thread
        // poll that is cancelled with the activity.
        return lifecycleScope.launch {
            val activity = this@CdoPermissionActivity
            runCatching {
                // Checks every 200 ms until the permission is granted or the job is cancelled in
                // onDestroy. runCatching also
                // swallows the cancellation, so the loop ends silently.
                while (isActive) {
                    if (Settings.canDrawOverlays(activity)) {
                        val intent = Intent(activity, PermissionActivity::class.java).apply {
                            // CLEAR_TASK empties the task that PermissionActivity starts in, so
                            // Back does not lead back to this screen.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("AFTER_REQUIRE_OVERLAY_PERMISSION", true)
                        }
                        activity.startActivity(intent)
                        break
                    }
                    kotlinx.coroutines.delay(200)
                }
            }
        }
    }

    /**
     * The result map is not read; the branch goes by P(READ_PHONE_STATE) instead, and both
     * outcomes continue to the overlay step, so a denial does not stop onboarding.
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        Calldorado.f(this, "optin_permission_phone_accepted_first")

        if (P(Manifest.permission.READ_PHONE_STATE)) {
            logEvent("PERMISSION_NEW_ALLOW_CALL_YES")
        } else {
            logEvent("PERMISSION_NEW_ALLOW_CALL_NO")
        }

        requestOverlayPermission()
    }
    /**
     * If the permission is not yet held, this opens the system overlay settings for this package
     * and, 500 ms later, OverlayGuideActivity, so the guide starts after the settings screen has
     * been launched. If it is already held, onboarding ends right away.
     */
    private fun requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            overlaySettingsLauncher.launch(intent)
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                openActivity(OverlayGuideActivity::class.java)
            }
        } else {
            finishOnboarding()
        }
    }

    /**
     * The result code is ignored; the grant is read again from Settings, and onboarding ends
     * whichever way the user chose.
     */
    private fun onOverlayResult(result: ActivityResult) {
        Calldorado.f(this, "optin_permission_overlay_accepted_first")
        config.isFirstOpen = false
        if (Settings.canDrawOverlays(this)) {
            logEvent("PERMISSION_NEW_ALLOW_OVERLAY_YES")
        } else {
            logEvent("PERMISSION_NEW_ALLOW_OVERLAY_NO")
        }
        finishOnboarding()
    }

    /**
     * Reached from both onOverlayResult and requestOverlayPermission, so it is the single exit
     * point to SplashActivity.
     */
    private fun finishOnboarding() {
        config.isFirstOpen = false
        logEvent("FIRST_OPEN_ACCEPT_END_PERMISSION")
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    /**
     * When the permission is already held, no dialog is shown, so onPermissionResult and its
     * logging are skipped and the flow goes straight to the overlay step.
     */
    private fun requestPhonePermission() {
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
        if (!P(Manifest.permission.READ_PHONE_STATE)) {
            permissionLauncher.launch(permissions)
        } else {
            requestOverlayPermission()
        }
    }

    /**
     * For each index, the target cell is looked up by the resource name "day_<index>", so the
     * layout must define a LinearLayout for every index from 0 to days.size − 1.
     */
    private fun renderDays(context: Context, days: List<DayMonthly>) {

        val primaryColor = ContextCompat.getColor(context, R.color.day_text_color)
        val resources = context.resources

        repeat(days.size) { index ->
            val day = days[index]

            // Weekend days use the configured highlight colour only when highlighting is on; days
            // outside the shown month pass that colour through c(0.5f).
            val baseColor =
                if (context.config.highlightWeekends && day.isWeekend)
                    context.config.highlightWeekendsColor
                else
                    primaryColor

            val finalColor =
                if (day.isThisMonth)
                    baseColor
                else
                    baseColor.c(0.5f)

            val id = resources.getIdentifier(
                "day_$index",
                "id",
                context.packageName
            )

            val layout = findViewById<LinearLayout>(id)

            val textView = TextView(context).apply {
                text = day.value.toString()
                setTextColor(if (day.isToday) ContextCompat.getColor(context, com.calldorado.android.R.color.f) else finalColor)
                // getDimension gives pixels while the textSize setter takes sp, so dividing by
                // density converts the value back; for example, 48 px at density 3 gives 16.
                textSize = resources.getDimension(R.dimen.day_text_size)/ resources.displayMetrics.density
                gravity = Gravity.CENTER
            }

            layout.addView(textView)

            // Today gets its own text colour above and a distinct background here, and both
            // override the weekend and month colouring.
            if (day.isToday) layout.setBackgroundColor(ContextCompat.getColor(context, R.color.today_background))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the overlay poll so it cannot start PermissionActivity after this screen is gone.
        job?.cancel()
    }
}
