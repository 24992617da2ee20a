/*
 * Lets the user pick how often an event repeats, and writes the choice into the shared
 * sharedRepeatInterval, sharedRepeatLimit and sharedRepeatRule values instead of returning it in
 * an intent. onCreate builds and themes the view, starts the banner and marks the row that matches
 * the current shared values, then wires the row clicks. Picking a preset stores it and finishes
 * with result code 1124. The custom row opens SetCustomRecurrenceActivity, and when that screen
 * returns 1124 this one passes the same code back and finishes too.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivitySetRepeatsBinding
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.helpers.currentDateTime
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatLimit
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatRule
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatInterval

class SetRepeatsActivity: SimpleActivity() {

    private lateinit var binding : ActivitySetRepeatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetRepeatsBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)
        setupTopBar(binding.rowOne)
        setThemedBackground(binding.contentFrame)
        applyTheme()
        setupAds()
        updateCheckmarks()

        initRepeatChartLayout()


    }


    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, which the activity result API requires. Any other result code, such as a cancel,
     * leaves this screen open with the shared values as the custom screen left them.
     */
    private val customRecurrenceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 1124) {
            setResult(1124)
            finish()
        }
    }



    // Repeat intervals are given in seconds
    private fun initRepeatChartLayout()
    {

        // rowFour stores 0, which updateCheckmarks treats as the never choice.
        binding.rowFour.setOnClickListener {
            applyRepeatTime(0)
        }

        binding.headerLayout.setOnClickListener {
            // 86400 seconds is one day, and 604800 below is seven of them.
            applyRepeatTime(86400)
        }

        binding.rowSeven.setOnClickListener {
                applyRepeatTime(604800)
        }

        binding.rowThree.setOnClickListener {
                applyRepeatTime(2592001)
        }

        binding.rowEight.setOnClickListener {
                applyRepeatTime(31536000)
        }

        // The custom row stores nothing itself, because SetCustomRecurrenceActivity sets the
        // shared values.
        binding.rowTwo.setOnClickListener {
            val intent = Intent(this, SetCustomRecurrenceActivity::class.java)
            customRecurrenceLauncher.launch(intent)
        }

        binding.iconOne.setOnClickListener {
            onBackPressed()
        }


    }

    /**
     * Callers read the choice from the shared values, so those values must be written before
     * setResult and finish.
     */
    private fun applyRepeatTime(repeatTime: Int) {
        sharedRepeatInterval = repeatTime
        // Preset checkmarks require sharedRepeatLimit to be 0, so it is reset here for the chosen
        // preset to match later.
        sharedRepeatLimit = 0L
        // Weekly repeats get the current day of week as a bit code
        sharedRepeatRule = if (repeatTime == 604800) Math.pow(2.0, (currentDateTime.dayOfWeek - 1).toDouble()).toInt() else 0
        setResult(1124)
        finish()
    }



    private fun setupAds()
    {
        val adManager =
            AdManager(
                this,
                lifecycle,
                "SetRepeat"
            )
        initBanner(
            adManager,
            binding.adContainer,
            binding.contentFrame,
            getConfig(this).isBannerAllowed
        )
    }


    private fun applyTheme()
    {
        // rowFive gets the screen color and the six option rows below get the item color, both
        // chosen by isDarkTheme.
        binding.rowFive.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (getConfig(this).isDarkTheme) R.color.bg_screen_dark else R.color.bg_screen_light
            )
        )

        arrayOf(
            binding.rowFour, binding.headerLayout, binding.rowSeven,
            binding.rowThree,binding.rowEight, binding.rowTwo
        ).forEach {
            it.background.a(
                ContextCompat.getColor(
                    this,
                    if (getConfig(this).isDarkTheme) R.color.bg_item_dark else R.color.bg_item_light

                )
            )
        }

        arrayOf(
            binding.labelFive, binding.labelThree, binding.labelSeven,
            binding.labelFour,binding.labelEight, binding.labelTwo
        ).forEach {
            it.setTextColor(getConfig(this).textColor)
        }
    }


    private fun updateCheckmarks()
    {

        // Each argument is false only when the stored interval equals that row's value and
        // sharedRepeatLimit is 0. The never row checks the interval alone.
        binding.iconTwo.d(sharedRepeatInterval != 0)
        binding.iconThree.d(sharedRepeatInterval != 86400 || sharedRepeatLimit != 0L)

        val dayOfWeek = currentDateTime.dayOfWeek
        // For dayOfWeek 3 this gives 2^2 = 4, so only that day's bit is set. The value must match
        // what applyRepeatTime stores for the weekly row to be marked.
        val daysCode = Math.pow(2.0, (dayOfWeek - 1).toDouble()).toInt()

        // The weekly check also needs the rule to be today's bit, so a weekly repeat stored on
        // another weekday does not mark this row.
        binding.iconFour.d(sharedRepeatInterval != 604800 || sharedRepeatLimit != 0L
                || sharedRepeatRule!= daysCode)

        binding.iconFive.d(sharedRepeatInterval != 2592001 || sharedRepeatLimit != 0L)

        binding.iconSix.d(sharedRepeatInterval != 31536000 || sharedRepeatLimit != 0L)


        // A missing extra makes the !! throw, and the catch turns that into "".
        var currentRepeat: String
        try {
            currentRepeat = intent?.getStringExtra("PARAM_CURRENT_REPEAT")!!
        }
        catch (e: Exception)
        {
            currentRepeat = ""
        }

        // An empty label or a preset label keeps the marks set above, and only other labels can
        // reach showCurrentRepeat.
        if (currentRepeat == "" || currentRepeat == getString(R.string.REPEAT_NEVER)
            || currentRepeat == getString(R.string.REPEAT_DAILY)
            || currentRepeat == getString(R.string.REPEAT_WEEKLY)
            || currentRepeat == getString(R.string.REPEAT_MONTHLY)
            || currentRepeat == getString(R.string.REPEAT_MONTHLY_ON)
            || currentRepeat == getString(R.string.REPEAT_YEARLY) ) {
        }
        else
        {
            // Any nonzero limit means no preset matches, because every preset requires a limit of
            // 0.
            if (sharedRepeatLimit != 0L)
            {
                showCurrentRepeat(currentRepeat)
            }
            else if (sharedRepeatInterval == 604800 && sharedRepeatRule != currentDateTime.dayOfWeek +1)
            {
                showCurrentRepeat(currentRepeat)
            }
            else if (sharedRepeatInterval % 604800 == 0 || sharedRepeatInterval%
                86400 == 0 || sharedRepeatInterval % 2592001 == 0 || sharedRepeatInterval
                %31536000 == 0)
            {
                showCurrentRepeat(currentRepeat)
            }
        }



    }

    /**
     * Applies e to rowSix and iconSeven, puts the given label in labelOne, and applies c to each
     * of the five preset icons.
     */
    private fun showCurrentRepeat(currentRepeat: String) {
        binding.rowSix.e()

        binding.iconSeven.e()

        binding.labelOne.text = currentRepeat

        binding.iconTwo.c()
        binding.iconThree.c()
        binding.iconFour.c()
        binding.iconFive.c()
        binding.iconSix.c()
    }



}
