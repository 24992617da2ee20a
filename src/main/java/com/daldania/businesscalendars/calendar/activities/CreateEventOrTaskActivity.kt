/*
 * Shows a chooser from which the user starts creating a task, event, mood entry or meeting, and
 * lets them pick the start date for it. onCreate builds startEventDateTime from an incoming day
 * code, or from now, and shows it in the footer using the 12- or 24-hour setting. The date picker
 * replaces the date but keeps the current hour and minute. Each chooser button launches its screen
 * through resultLauncher with the chosen day, and any result that comes back is forwarded before
 * this screen closes.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityCreateEventOrTaskBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.dayCodeToTimestamp
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat", "SetTextI18n")
class CreateEventOrTaskActivity : SimpleActivity() {
    private lateinit var viewBinding: ActivityCreateEventOrTaskBinding
    /**
     * Assigned in onCreate before anything reads it, and reassigned by the date picker; every
     * launched screen takes its day from it.
     */
    private lateinit var startEventDateTime: DateTime
    /**
     * The default is always overwritten in onCreate from config.is24HourFormat before the footer
     * is first formatted.
     */
    private var dateTimeFormat = "EEE, dd MMM, HH:mm"
    /**
     * Stays null until setupAds builds it; the same instance is then handed to initBanner.
     */
    private var adManager: AdManager? = null

    // Passes the created item's result back to the caller and closes this screen
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            with(this) {
                // finish() runs whether or not data came back. A result with null data is not
                // forwarded, so this activity's own result stays unset.
                val data = result.data
                if (data != null) {
                    setResult(result.resultCode, data)
                }
                finish()
            }
        }


    /**
     * Order matters: the binding must be inflated before setupAds and applyColors touch its views,
     * and startEventDateTime must be set before the footer text is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCreateEventOrTaskBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        logEvent(
            "CREATE_EVENT_OR_TASK_ACTIVITY"
        )
        setupAds()
        setupTopBar(viewBinding.llFooter)
        setThemedBackground(viewBinding.tvHeader)
        applyColors()

        // Read as a String day code. The key matches the extra sent to the child screens, but
        // there the value is whatever dayCodeToTimestamp returns.
        val dayCode = intent.getStringExtra("new_event_start_ts")
        val use24HourFormat = config.is24HourFormat
        // With the 24-hour pattern a time shows as 14:30; with "hh:mm aa" the same time shows as
        // 02:30 followed by the locale's PM marker.
        dateTimeFormat = if (use24HourFormat) {
            "EEE, dd MMM, HH:mm"
        } else {
            "EEE, dd MMM, hh:mm aa"
        }
        var datetimeCurrent = DateTime()
        // The parsed day code takes the hour and minute of the current clock, so the day comes
        // from the caller and the time of day from now.
        if (dayCode != null) {
            startEventDateTime = Formatter.parseDayCode(dayCode)
                .withHourOfDay(datetimeCurrent.hourOfDay)
                .withMinuteOfHour(datetimeCurrent.minuteOfHour)

        } else {
            startEventDateTime = datetimeCurrent
        }


        with(viewBinding)
        {
            ivIcon.setOnClickListener {
                logEvent("CREATE_ACTIVITY_BACK")
                onBackPressed()
            }
            suggestionText.setOnClickListener {
                openTaskActivity()
            }
            subtitleText.setOnClickListener {
                openEventActivity()
            }
            titleText.setOnClickListener {
                openMoodActivity()
            }
            tvLabel.setOnClickListener {
                openMeetingActivity()
            }
            val datetime = startEventDateTime
            // A new SimpleDateFormat is made for each use, so no formatter instance is shared.
            val simpleDateFormat = SimpleDateFormat(dateTimeFormat)
            val dataTime = simpleDateFormat.format(datetime.toDate())
            tvFooter.text = dataTime
            tvFooter.setOnClickListener {
                setUpDatePicker()
            }
        }
    }

    /**
     * Opens on the day currently in startEventDateTime and picks a dark or light picker style from
     * config.isDarkTheme.
     */
    private fun setUpDatePicker() {
        val theme = if (config.isDarkTheme) R.style.DatePickerDarkTheme else R.style.DatePickerLightTheme
        // The initial month is passed as monthOfYear - 1, so March (3) opens the picker on index
        // 2.
        DatePickerDialog(
            this,
            theme,
            { _, y, m, d ->
                val timeNow = DateTime()
                // DatePickerDialog months are zero-based and Joda months one-based: m = 0 means
                // January, so it becomes withDate(y, 1, d). The time is reset to the current hour
                // and minute with zero seconds and millis.
                startEventDateTime =
                    DateTime().withDate(y, m + 1, d).withTime(
                        timeNow.hourOfDay,
                        timeNow.minuteOfHour,
                        0,
                        0
                    )
                viewBinding.tvFooter.text = SimpleDateFormat(dateTimeFormat).format(
                    startEventDateTime.toDate()
                )
                // actionText is only written here, never in onCreate, and uses the full month name
                // ("MMMM") without a time.
                viewBinding.actionText.text = SimpleDateFormat("EEE, dd MMMM").format(
                    startEventDateTime.toDate()
                )
            },
            startEventDateTime.year, startEventDateTime.monthOfYear - 1,
            startEventDateTime.dayOfMonth
        ).show()
    }

    private fun openMoodActivity() {
        logEvent(
            "CREATE_ACTIVITY_EMOTION"
        )
        // The start extra is rebuilt from the day code of startEventDateTime rather than from its
        // millis directly. The duration flag goes to the child as true. The result returns through
        // resultLauncher.
        Intent(this, CreateMoodActivity::class.java).apply {
            putExtra(
                "new_event_start_ts",
                dayCodeToTimestamp(Formatter.getDayCode(startEventDateTime), true)
            )
            putExtra("new_event_set_hour_duration", true)
            resultLauncher.launch(this)
        }

    }

    private fun openEventActivity() {
        logEvent(
            "CREATE_ACTIVITY_EVENT"
        )
        // Same extras as the other launchers; only the target screen and the logged event name
        // differ.
        Intent(this, EventActivity::class.java).apply {
            putExtra(
                "new_event_start_ts",
                dayCodeToTimestamp(Formatter.getDayCode(startEventDateTime), true)
            )
            putExtra("new_event_set_hour_duration", true)
            resultLauncher.launch(this)
        }

    }

    private fun openMeetingActivity() {
        logEvent(
            "CREATE_ACTIVITY_MEETING"
        )
        Intent(this, CreateMeetingActivity::class.java).apply {
            putExtra(
                "new_event_start_ts",
                dayCodeToTimestamp(Formatter.getDayCode(startEventDateTime), true)
            )
            putExtra("new_event_set_hour_duration", true)
            resultLauncher.launch(this)
        }

    }

    private fun openTaskActivity() {
        logEvent(
            "CREATE_ACTIVITY_TASK"
        )
        Intent(this, TaskActivity::class.java).apply {
            putExtra(
                "new_event_start_ts",
                dayCodeToTimestamp(Formatter.getDayCode(startEventDateTime), true)
            )
            putExtra("new_event_set_hour_duration", true)
            resultLauncher.launch(this)
        }

    }

    /**
     * Dark and light theme colours are picked from config.isDarkTheme each time this runs. The
     * text colour comes from config.textColor in both themes.
     */
    private fun applyColors() {

        viewBinding.llContent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.content_background_dark else R.color.content_background_light
            )
        )

        // Called without a null check, so llOption must have a background drawable; the four
        // buttons below use ?. and skip tinting when theirs is missing.
        viewBinding.llOption.background.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.card_background_dark else R.color.card_background_light
            )
        )

        arrayOf(
            viewBinding.tvValue,
            viewBinding.subtitleText,
            viewBinding.suggestionText,
            viewBinding.tvLabel,
            viewBinding.titleText
        ).forEach {
            it.setTextColor(config.textColor)
        }

        // In the dark theme the buttons get button_background_dark, while in the light theme they
        // reuse card_background_light, the same tint as llOption.
        viewBinding.subtitleText.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.button_background_dark else R.color.card_background_light
            )
        )

        viewBinding.suggestionText.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.button_background_dark else R.color.card_background_light
            )
        )


        viewBinding.titleText.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.button_background_dark else R.color.card_background_light
            )
        )

        viewBinding.tvLabel.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.button_background_dark else R.color.card_background_light
            )
        )

    }

    private fun setupAds() {
        // The activity's lifecycle is passed in along with a screen tag string.
        adManager = AdManager(this, lifecycle, "CreateEventTask")
        val isInAppPurchase = AdsTestUtils.isInAppPurchase(this)
        // Both branches call nativeContainer.a(). Only the non-purchase branch sets up the banner,
        // and only the purchase branch calls a() on tvHeader as well.
        if (!isInAppPurchase) {
            viewBinding.nativeContainer.a()
            initBanner(
                adManager,
                viewBinding.bannerContainer,
                viewBinding.tvHeader,
                false
            )
        } else {
            viewBinding.nativeContainer.a()
            viewBinding.tvHeader.a()
        }

    }


}
