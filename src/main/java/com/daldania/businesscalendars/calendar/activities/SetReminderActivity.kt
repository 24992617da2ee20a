/*
 * Lets the user pick how far ahead a reminder fires. The choice is held as a total in minutes
 * (reminderMinutes) and a multiplier (unit) of 1, 60 or 1440 that turns the typed number into
 * minutes. There are three ways to change it: the nine preset buttons call selectReminderTime, the
 * edit field's TextWatcher recomputes the total from the typed text times the unit, and the popup
 * menu calls setReminderUnit to change the multiplier. Each path ends in highlightSelectedOption,
 * either directly or through the watcher that setText fires. onCreate restores both values from
 * sharedReminderMinutes and sharedReminderUnit before building the option texts, and the confirm
 * button writes them back and stores the total into one of three reminder slots chosen by intent
 * extras. On API 33 and above the screen also requests the notification permission and closes if
 * it is refused.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.extensions.D
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.extensions.w
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivitySetReminderBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.toPixelsRaw
import com.daldania.businesscalendars.calendar.helpers.sharedReminderUnit
import com.daldania.businesscalendars.calendar.helpers.sharedReminderMinutes
import java.util.Locale

/**
 * onCreate registers the activity as popupMenu's click listener, so onMenuItemClick below receives
 * the unit choices from that menu.
 */
class SetReminderActivity : SimpleActivity(), PopupMenu.OnMenuItemClickListener {
    private lateinit var binding: ActivitySetReminderBinding
    private lateinit var popupMenu: PopupMenu
    /**
     * zero, five, fifteen, thirty and sixty are preset totals in minutes, each tied to one option
     * button; one is also the minutes multiplier stored in unit.
     */
    private var zero = 0
    private val one = 1
    private val five = 5
    private val fifteen = 15
    private val thirty = 30
    private val sixty = 60
    private val twoHours = sixty * 2  // 120
    /**
     * oneDay is 1440 minutes, twoDays 2880 and sevenDays 10080; twoHours is the two-hour preset
     * of 120.
     */
    private val oneDay = sixty * 24
    private val twoDays = oneDay * 2
    private val sevenDays = oneDay * 7
    /**
     * sixty1 and oneDay1 hold the same values as sixty and oneDay (60 and 1440) and serve as the
     * hour and day multipliers stored in unit. Because the values are equal, a total of 60 or 1440
     * also compares equal to them.
     */
    private val sixty1 = sixty
    private val oneDay1 = sixty1 * 24
    /**
     * Total offset in minutes and the value saved on confirm; presets, typing and unit switches
     * change it, and onCreate overwrites it from sharedReminderMinutes.
     */
    private var reminderMinutes = zero
    /**
     * selectReminderTime and setReminderUnit set a unit label only for 1, 60 and 1440, while the
     * text watcher gives every value other than 1 and 60 the third label.
     */
    private var unit = one

    /**
     * Declared as a property initializer because result launchers must be registered before the
     * activity starts. onCreate launches it only for POST_NOTIFICATIONS, so finishing when none
     * was granted means closing when that one permission is denied.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // Close the screen when no permission was granted
        if (result.none { it.value }) {
            finish()
        }
    }

    /**
     * Used below Android R in place of window insets. On every global layout pass it compares the
     * visible window frame with D().y and pads the container bottom by the hidden part. Example:
     * with D().y at 2000 and a frame bottom of 1400, keypadHeight is 600, which is above the 240
     * threshold, so the padding becomes 600 minus toPixelsRaw(w()).
     */
    private fun addKeyboardLayoutListener() {
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.container.getWindowVisibleDisplayFrame(r)

            val screenHeight = D().y // Screen height
            val keypadHeight = screenHeight - r.bottom // Calculate keypad height

            // Check if keypad is visible (heuristic: keypad height > 12% of screen)
            if (keypadHeight > screenHeight * 0.12) {
                // Keypad is visible, pad the content above it
                val bottomPadding = keypadHeight - toPixelsRaw(w())
                // The padding is set again on each pass, so it follows the current frame, and the
                // else branch clears it once keypadHeight is at most 12% of D().y.
                binding.container.setPadding(0, 0, 0, bottomPadding)
            } else {
                // Keypad is hidden, no padding needed
                binding.container.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Switches the multiplier but keeps the typed number, so the total is rescaled: a field value
     * of 2 under the new unit 1440 gives 2880. unit is assigned first, so if reading the field
     * throws, the new unit stays while reminderMinutes, the unit label and the textView9 summary
     * keep their old values. An empty field gives a total of 0.
     */
    @SuppressLint("SetTextI18n")
    private fun setReminderUnit(unitValue: Int) {
        try {
            unit = unitValue
            val reminderValue = if (binding.editText.text.toString() != "") {
                (binding.editText.text.a() * unitValue)
            } else 0
            reminderMinutes = reminderValue
            if (unit == one) {
                // Minutes selected
                binding.textView10.text = getString(CommonsR.string.B)
            } else if (unit == sixty1) {
                // Hours selected
                binding.textView10.text = getString(CommonsR.string.u)
            } else if (unit == oneDay1) {
                // Days selected
                binding.textView10.text = getString(CommonsR.string.o)
            }
            // Update the summary text
            binding.textView9.text = (getString(R.string.d) + " " + m(reminderValue))
        } catch (e: Exception) {
            // Errors are only printed; the caller onMenuItemClick still relabels textView10 and
            // calls highlightSelectedOption afterwards.
            e.printStackTrace()
        }
    }

    /**
     * Applies a total in minutes. For each of the nine presets it sets unit to that preset's
     * multiplier, writes the matching number into editText, highlights that button and resets the
     * other eight; any other total keeps the current unit. Once the watcher is attached, each
     * setText here fires it at once, which recomputes reminderMinutes from the new text and unit
     * and calls highlightSelectedOption before the colouring that follows.
     */
    @SuppressLint("SetTextI18n")
    private fun selectReminderTime(minutes: Int) {
        reminderMinutes = minutes
        // The summary is built from the incoming total; once the watcher is attached, the setText
        // below overwrites it with the raw text and the unit label.
        binding.textView9.text = (getString(R.string.d) + " " + m(minutes))
        if (minutes == zero) {
            // A total of zero is always shown as 0 in the minutes unit, whatever unit was active
            // before.
            unit = one
            binding.textView10.text = getString(CommonsR.string.B)
            binding.editText.setText("0")
            binding.textView11.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView11.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView7,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                // The unselected look depends on config.isDarkTheme: drawable r with colour C in
                // the dark theme, drawable q with colour b otherwise. This loop runs after the
                // watcher's highlightSelectedOption call, so its colours are the ones that remain.
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == five) {
            unit = one
            binding.textView10.text = getString(CommonsR.string.B)
            binding.editText.setText("5")
            binding.textView7.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView7.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == fifteen) {
            unit = one
            binding.textView10.text = getString(CommonsR.string.B)
            binding.editText.setText("15")
            binding.textView12.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView12.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView7,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == thirty) {
            unit = one
            binding.textView10.text = getString(CommonsR.string.B)
            binding.editText.setText("30")
            binding.textView6.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView6.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView7,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == sixty1) {
            // sixty1 doubles as the 60-minute preset, so the one-hour button switches to the hour
            // unit and writes 1 into the field.
            unit = sixty1
            binding.textView10.text = getString(CommonsR.string.u)
            binding.editText.setText("1")
            binding.textView13.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView13.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView7,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == twoHours) {
            // unit is changed before setText, so the watcher multiplies the new field value by 60
            // and not by the previous multiplier.
            unit = sixty1
            binding.textView10.text = getString(CommonsR.string.u)
            binding.editText.setText("2")
            binding.textView5.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView5.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView7,
                binding.textView14,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == oneDay) {
            // The branch compares against oneDay but stores oneDay1; both are 1440.
            unit = oneDay1
            binding.textView10.text = getString(CommonsR.string.o)
            binding.editText.setText("1")
            binding.textView14.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView14.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView7,
                binding.textView15,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == twoDays) {
            unit = oneDay1
            binding.textView10.text = getString(CommonsR.string.o)
            binding.editText.setText("2")
            binding.textView15.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView15.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView7,
                binding.textView8
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == sevenDays) {
            // The seven-day preset is shown as 7 in the day unit, not as a minute count.
            unit = oneDay1
            binding.textView10.text = getString(CommonsR.string.o)
            binding.editText.setText("7")
            binding.textView8.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textView8.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textView11,
                binding.textView12,
                binding.textView6,
                binding.textView13,
                binding.textView5,
                binding.textView14,
                binding.textView15,
                binding.textView7
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else {
            // Reached for totals that match no preset; in this file these come from the restored
            // value that setupOptionTexts passes in. Integer division drops any remainder: 90
            // minutes shows 1 with unit 60 and 90 with unit 1. A negative quotient empties the
            // field.
            val value = reminderMinutes / unit
            if (value < 0) binding.editText.setText("") else binding.editText.setText(value.toString())
        }
        // Repeats the label choice for the current unit. The preset branches have already set it,
        // so this matters only for the fallback branch; a unit other than 1, 60 or 1440 leaves the
        // label unchanged.
        if (unit == one) {
            // Minutes selected
            binding.textView10.text = getString(CommonsR.string.B)
        } else if (unit == sixty1) {
            // Hours selected
            binding.textView10.text = getString(CommonsR.string.u)
        } else if (unit == oneDay1) {
            // Days selected
            binding.textView10.text = getString(CommonsR.string.o)
        }
    }

    /**
     * Labels the eight non-zero option buttons with a number and a unit string, applies
     * config.textColor and theme-dependent colours through a() on the field, the tools button, the
     * image and all nine option backgrounds, then passes the restored total to selectReminderTime.
     * textView11 gets no text here.
     */
    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    private fun setupOptionTexts() {
        binding.textView7.text = "$five\n${getString(CommonsR.string.B)}"
        binding.textView12.text = "$fifteen\n${getString(CommonsR.string.B)}"
        binding.textView6.text = "$thirty\n${getString(CommonsR.string.B)}"
        // The j0 and u1 strings are lowercased with Locale.ROOT, so the device locale's casing
        // rules do not change the result.
        binding.textView13.text = "$one\n${getString(R.string.j0).lowercase(Locale.ROOT)}"
        binding.textView5.text = "2\n${getString(CommonsR.string.u)}"
        binding.textView14.text = "$one\n${getString(R.string.u1).lowercase(Locale.ROOT)}"
        binding.textView15.text = "2\n${getString(CommonsR.string.o)}"
        binding.textView8.text = "7\n${getString(CommonsR.string.o)}"

        binding.date.setTextColor(config.textColor)
        binding.editText.setTextColor(config.textColor)
        binding.textView10.setTextColor(config.textColor)

        binding.editText.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.btnTools.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.imgSmall.a(config.textColor)

        binding.textView11.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView7.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView12.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView6.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView13.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView5.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView14.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView15.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textView8.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        // Runs last, after reminderMinutes has been restored. A restored preset total resets unit
        // to that preset's multiplier: 60 minutes saved with unit 1 comes back as 1 in the hour
        // unit. The text watcher is not attached yet, so the setText inside does not change
        // reminderMinutes.
        selectReminderTime(reminderMinutes)
    }

    /**
     * Resets all nine buttons to the unselected look, then lights at most one: the preset whose
     * total equals reminderMinutes exactly. A total such as 45 or 180 leaves every button
     * unselected.
     */
    private fun highlightSelectedOption() {
        val optionButtons = listOf(
            binding.textView11,  // Minutes option 0
            binding.textView7,   // Minutes option 5
            binding.textView12,     // Minutes option 15
            binding.textView6,     // Minutes option 30
            binding.textView13,   // Hours option 60
            binding.textView5,    // Hours option 120
            binding.textView14,     // Days option 1440
            binding.textView15,    // Days option 2880
            binding.textView8    // Days option 7d
        )
        // Reset all buttons
        optionButtons.forEach {
            it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
        }
        // Highlight selected option based on reminderMinutes
        when (reminderMinutes) {
            zero -> {
                binding.textView11.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView11.setBackgroundResource(R.drawable.s)
            }

            five -> {
                binding.textView7.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView7.setBackgroundResource(R.drawable.s)
            }

            fifteen -> {
                binding.textView12.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView12.setBackgroundResource(R.drawable.s)
            }

            thirty -> {
                binding.textView6.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView6.setBackgroundResource(R.drawable.s)
            }

            sixty1 -> {
                binding.textView13.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView13.setBackgroundResource(R.drawable.s)
            }

            twoHours -> {
                binding.textView5.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView5.setBackgroundResource(R.drawable.s)
            }

            oneDay -> {
                binding.textView14.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView14.setBackgroundResource(R.drawable.s)
            }

            twoDays -> {
                binding.textView15.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView15.setBackgroundResource(R.drawable.s)
            }

            sevenDays -> {
                binding.textView8.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textView8.setBackgroundResource(R.drawable.s)
            }
        }
    }

    /**
     * Builds an AdManager bound to this activity's lifecycle under the tag SetReminder and hands
     * it to initBanner with the top banner container, the calendar layout view and config.showAds.
     */
    private fun loadBannerAds() {
        val adManager = AdManager(this, lifecycle, "SetReminder")
        initBanner(adManager, binding.topBannerAdContainer, binding.layoutFontCalendarView, config.showAds)
    }

    /**
     * binding must be inflated and set as the content view first, because every later step and
     * every helper method reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkCallingOrSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            }
        }
        updateTextAndImageColors(binding.btnAfter15M)
        updateTextAndImageColors(binding.btnAfter1D)
        setThemedBackground(binding.layoutFontCalendarView)
        binding.container.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.E else R.color.M
            )
        )
        supportActionBar?.hide()
        // Anchored to the unit label so the menu opens beside it. It is built here, before the
        // btnTools click that shows it can happen.
        popupMenu = PopupMenu(this@SetReminderActivity, binding.textView10)
        popupMenu.menuInflater.inflate(R.menu.f, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(this)
        // From Android R the IME inset gives the keyboard height directly; older versions use the
        // global layout heuristic in addKeyboardLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.container.setOnApplyWindowInsetsListener { _, insets ->

                val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                binding.container.setPadding(0, 0, 0, imeInsets.bottom)
                // Returning the insets unchanged leaves them unconsumed for the container's
                // children.
                insets
            }
        } else {
            addKeyboardLayoutListener()
        }
        // The minute total and its unit are restored from sharedReminderMinutes and
        // sharedReminderUnit, and written back to them on confirm; this must run before
        // setupOptionTexts, which displays the restored value.
        reminderMinutes = sharedReminderMinutes
        unit = sharedReminderUnit
        loadBannerAds()
        setupOptionTexts()
        // Each preset button passes its own field, and selectReminderTime and
        // highlightSelectedOption match against the same fields. Changing a preset therefore means
        // changing its field, not only this line.
        binding.textView11.setOnClickListener { selectReminderTime(zero) }
        binding.textView7.setOnClickListener { selectReminderTime(five) }
        binding.textView12.setOnClickListener { selectReminderTime(fifteen) }
        binding.textView6.setOnClickListener { selectReminderTime(thirty) }
        binding.textView13.setOnClickListener { selectReminderTime(sixty1) }
        binding.textView5.setOnClickListener { selectReminderTime(twoHours) }
        binding.textView14.setOnClickListener { selectReminderTime(oneDay) }
        binding.textView15.setOnClickListener { selectReminderTime(twoDays) }
        binding.textView8.setOnClickListener { selectReminderTime(sevenDays) }

        // Confirm. The shared values are written before the extras are checked, so they change
        // even when no extra is set. The first true extra, in the order 1, 2, 3, decides which
        // config slot gets the total and which result code is returned. With none set, config is
        // untouched and the screen stays open.
        binding.time.setOnClickListener {
            sharedReminderMinutes = reminderMinutes
            sharedReminderUnit = unit
            val isReminder1 = intent.getBooleanExtra("SET_REMINDER_1", false)
            val isReminder2 = intent.getBooleanExtra("SET_REMINDER_2", false)
            val isReminder3 = intent.getBooleanExtra("SET_REMINDER_3", false)
            if (isReminder1) {
                config.saveReminder1(reminderMinutes)
                setResult(1214)
                finish()
            } else if (isReminder2) {
                config.saveReminder2(reminderMinutes)
                setResult(12142)
                finish()
            } else if (isReminder3) {
                config.saveReminder3(reminderMinutes)
                setResult(12143)
                finish()
            }
        }

        // The icon acts like the back action through onBackPressed; this handler writes neither
        // the shared values nor config.
        binding.imgIcon.setOnClickListener {
            onBackPressed()
        }
        binding.btnTools.setOnClickListener { popupMenu.show() }
        // Attached after setupOptionTexts, so the setText there does not reach it and the restored
        // reminderMinutes stays as saved: 90 minutes under unit 60 keeps 90 although the field
        // shows 1. From then on every change, including those made by selectReminderTime,
        // recomputes the total and ends in highlightSelectedOption.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text behave the same way: the total becomes zero and the summary
                // shows zero with the current unit's label.
                if (s == null) {
                    val text = if (unit == one) {
                        // Minutes selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.B)}"
                    } else if (unit == sixty1) {
                        // Hours selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.u)}"
                    } else {
                        // Days selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.o)}"
                    }
                    binding.textView9.text = text
                    reminderMinutes = zero
                } else if (s.isNotEmpty()) {
                    try {
                        // reminderMinutes is always stored in minutes: unit is 1, 60 or 1440. Int
                        // multiplication wraps silently, so more than 1491308 days overflows. If
                        // a() throws, neither reminderMinutes nor the summary below changes.
                        reminderMinutes = unit * (s.toString().a())
                        val text = if (unit == one) {
                            // Minutes selected
                            "${getString(R.string.d)} $s ${getString(CommonsR.string.B)}"
                        } else if (unit == sixty1) {
                            // Hours selected
                            "${getString(R.string.d)} $s ${getString(CommonsR.string.u)}"
                        } else {
                            // Days selected
                            "${getString(R.string.d)} $s ${getString(CommonsR.string.o)}"
                        }
                        // The summary repeats the raw text s as typed, not a reformatted number.
                        binding.textView9.text = text
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val text = if (unit == one) {
                        // Minutes selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.B)}"
                    } else if (unit == sixty1) {
                        // Hours selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.u)}"
                    } else {
                        // Days selected
                        "${getString(R.string.d)} $zero ${getString(CommonsR.string.o)}"
                    }
                    binding.textView9.text = text
                    reminderMinutes = zero
                }
                // Runs after every branch, including when a() threw, so the highlight always
                // follows reminderMinutes as it now stands.
                highlightSelectedOption()
            }
        })
    }

    /**
     * Each item sets the unit through setReminderUnit, which rescales the total from the field,
     * and then sets textView10 again even if setReminderUnit failed. Example: a field value of 1
     * switched to the hour unit gives 60 and lights the one-hour preset. Returning false tells
     * PopupMenu the click was not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Fb -> {
                setReminderUnit(one)
                binding.textView10.text = getString(CommonsR.string.B)
            }
            R.id.Eb -> {
                setReminderUnit(sixty1)
                binding.textView10.text = getString(CommonsR.string.u)
            }
            R.id.Db -> {
                setReminderUnit(oneDay1)
                binding.textView10.text = getString(CommonsR.string.o)
            }
        }
        highlightSelectedOption()
        return false
    }

    /**
     * O() runs after super.onStop, and any Exception it throws is printed so that stopping carries
     * on.
     */
    override fun onStop() {
        super.onStop()
        try {
            O()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
