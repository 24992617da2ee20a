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
import com.daldania.businesscalendars.calendar.helpers.firstDayOfWeek
import com.daldania.businesscalendars.calendar.helpers.selectedPosition
import java.util.Locale

class SetReminderActivity : SimpleActivity(), PopupMenu.OnMenuItemClickListener {
    private lateinit var binding: ActivitySetReminderBinding
    private lateinit var popupMenu: PopupMenu
    private var zero = 0
    private val one = 1
    private val five = 5
    private val fifteen = 15
    private val thirty = 30
    private val sixty = 60
    private val twoOneDay = sixty * 2  // 120
    /**
     * oneDay is 1440 minutes, twoDays 2880 and sevenDays 10080; twoOneDay is the two-hour preset
     * of 120.
     */
    private val oneDay = sixty * 24
    private val twoDays = oneDay * 2
    private val sevenDays = oneDay * 7
    /**
     * sixty1 and oneDay1 serve as unit multipliers (minutes per hour, minutes per day); unit is
     * compared against one, sixty1 and oneDay1 throughout.
     */
    private val sixty1 = sixty
    private val oneDay1 = sixty1 * 24
    private var reminderMinutes = zero
    private var unit = one

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // Close the screen when no permission was granted
        if (result.none { it.value }) {
            finish()
        }
    }

    private fun addKeyboardLayoutListener() {
        // Called on every global layout pass, so the padding follows the keyboard as it opens and
        // closes.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.contentLayout.getWindowVisibleDisplayFrame(r)

            val screenHeight = D().y // Screen height
            // With a 2000 px screen and a visible frame ending at 1200 px, keypadHeight is 800,
            // above the 240 px (12%) threshold.
            val keypadHeight = screenHeight - r.bottom // Calculate keypad height

            // Check if keypad is visible (heuristic: keypad height > 12% of screen)
            if (keypadHeight > screenHeight * 0.12) {
                // Keypad is visible, pad the content above it
                val bottomPadding = keypadHeight - toPixelsRaw(w())
                // toPixelsRaw(w()) is subtracted from the keyboard height before it is used as
                // bottom padding.
                binding.contentLayout.setPadding(0, 0, 0, bottomPadding)
            } else {
                // Keypad is hidden, no padding needed
                binding.contentLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setReminderUnit(unitValue: Int) {
        try {
            // unit is updated before the try, so it keeps the new value even when the rest of the
            // block throws and reminderMinutes stays as before.
            unit = unitValue
            // Empty input gives 0; otherwise the result of a() on the text is scaled by unitValue,
            // so switching "2" to hours (60) gives 120 and to days (1440) gives 2880.
            val reminderValue = if (binding.reminderInput.text.toString() != "") {
                (binding.reminderInput.text.a() * unitValue)
            } else 0
            reminderMinutes = reminderValue
            if (unit == one) {
                // Minutes selected
                binding.textTen.text = getString(CommonsR.string.B)
            } else if (unit == sixty1) {
                // Hours selected
                binding.textTen.text = getString(CommonsR.string.u)
            } else if (unit == oneDay1) {
                // Days selected
                binding.textTen.text = getString(CommonsR.string.o)
            }
            // Update the summary text
            binding.textNine.text = (getString(R.string.d) + " " + m(reminderValue))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectReminderTime(minutes: Int) {
        reminderMinutes = minutes
        binding.textNine.text = (getString(R.string.d) + " " + m(minutes))
        // Each preset branch sets the unit, label and input text, highlights its own button and
        // resets the other eight.
        if (minutes == zero) {
            unit = one
            binding.textTen.text = getString(CommonsR.string.B)
            binding.reminderInput.setText("0")
            binding.textEleven.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textEleven.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textSeven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == five) {
            // unit is assigned before setText because setText fires the input watcher, which sets
            // reminderMinutes to unit times the new text; for the two-hour preset this gives 60 *
            // 2 = 120.
            unit = one
            binding.textTen.text = getString(CommonsR.string.B)
            binding.reminderInput.setText("5")
            binding.textSeven.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textSeven.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == fifteen) {
            unit = one
            binding.textTen.text = getString(CommonsR.string.B)
            binding.reminderInput.setText("15")
            binding.textOne.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textOne.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textSeven,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == thirty) {
            unit = one
            binding.textTen.text = getString(CommonsR.string.B)
            binding.reminderInput.setText("30")
            binding.textSix.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textSix.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSeven,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == sixty1) {
            unit = sixty1
            binding.textTen.text = getString(CommonsR.string.u)
            binding.reminderInput.setText("1")
            binding.textThree.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textThree.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textSeven,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == twoOneDay) {
            unit = sixty1
            binding.textTen.text = getString(CommonsR.string.u)
            binding.reminderInput.setText("2")
            binding.textFive.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textFive.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textSeven,
                binding.textTwo,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == oneDay) {
            unit = oneDay1
            binding.textTen.text = getString(CommonsR.string.o)
            binding.reminderInput.setText("1")
            binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textTwo.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textSeven,
                binding.textFour,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == twoDays) {
            unit = oneDay1
            binding.textTen.text = getString(CommonsR.string.o)
            binding.reminderInput.setText("2")
            binding.textFour.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textFour.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textSeven,
                binding.textEight
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else if (minutes == sevenDays) {
            unit = oneDay1
            binding.textTen.text = getString(CommonsR.string.o)
            binding.reminderInput.setText("7")
            binding.textEight.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.textEight.setBackgroundResource(R.drawable.s)
            listOf(
                binding.textEleven,
                binding.textOne,
                binding.textSix,
                binding.textThree,
                binding.textFive,
                binding.textTwo,
                binding.textFour,
                binding.textSeven
            ).forEach {
                it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
                it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            }
        } else {
            // A total that matches no preset is shown in the current unit with integer division,
            // e.g. 180 minutes with unit 60 shows "3"; a negative total leaves the input empty.
            val value = reminderMinutes / unit
            if (value < 0) binding.reminderInput.setText("") else binding.reminderInput.setText(value.toString())
        }
        // Refreshes the unit label from unit after every branch, including the non-preset one
        // where unit is left unchanged.
        if (unit == one) {
            // Minutes selected
            binding.textTen.text = getString(CommonsR.string.B)
        } else if (unit == sixty1) {
            // Hours selected
            binding.textTen.text = getString(CommonsR.string.u)
        } else if (unit == oneDay1) {
            // Days selected
            binding.textTen.text = getString(CommonsR.string.o)
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    private fun setupOptionTexts() {
        binding.textSeven.text = "$five\n${getString(CommonsR.string.B)}"
        binding.textOne.text = "$fifteen\n${getString(CommonsR.string.B)}"
        binding.textSix.text = "$thirty\n${getString(CommonsR.string.B)}"
        binding.textThree.text = "$one\n${getString(R.string.j0).lowercase(Locale.ROOT)}"
        binding.textFive.text = "2\n${getString(CommonsR.string.u)}"
        binding.textTwo.text = "$one\n${getString(R.string.u1).lowercase(Locale.ROOT)}"
        binding.textFour.text = "2\n${getString(CommonsR.string.o)}"
        binding.textEight.text = "7\n${getString(CommonsR.string.o)}"

        binding.textThirteen.setTextColor(config.textColor)
        binding.reminderInput.setTextColor(config.textColor)
        binding.textTen.setTextColor(config.textColor)

        // The input and the unit selector are tinted per theme with the same colour as the preset
        // buttons below.
        binding.reminderInput.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.layoutTwo.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.imgDropdown.a(config.textColor)

        binding.textEleven.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textSeven.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textOne.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textSix.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textThree.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textFive.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textTwo.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textFour.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.textEight.background.a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        // Applies the restored reminderMinutes to the preset buttons and input once labels and
        // tints are set.
        selectReminderTime(reminderMinutes)
    }

    private fun highlightSelectedOption() {
        val optionButtons = listOf(
            binding.textEleven,  // Minutes option 0
            binding.textSeven,   // Minutes option 5
            binding.textOne,     // Minutes option 15
            binding.textSix,     // Minutes option 30
            binding.textThree,   // Hours option 60
            binding.textFive,    // Hours option 120
            binding.textTwo,     // Days option 1440
            binding.textFour,    // Days option 2880
            binding.textEight    // Days option 7d
        )
        // Reset all buttons
        optionButtons.forEach {
            it.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            it.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
        }
        // Highlight selected option based on reminderMinutes
        when (reminderMinutes) {
            zero -> {
                binding.textEleven.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textEleven.setBackgroundResource(R.drawable.s)
            }

            five -> {
                binding.textSeven.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textSeven.setBackgroundResource(R.drawable.s)
            }

            fifteen -> {
                binding.textOne.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textOne.setBackgroundResource(R.drawable.s)
            }

            thirty -> {
                binding.textSix.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textSix.setBackgroundResource(R.drawable.s)
            }

            sixty1 -> {
                binding.textThree.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textThree.setBackgroundResource(R.drawable.s)
            }

            twoOneDay -> {
                binding.textFive.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textFive.setBackgroundResource(R.drawable.s)
            }

            oneDay -> {
                binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textTwo.setBackgroundResource(R.drawable.s)
            }

            twoDays -> {
                binding.textFour.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textFour.setBackgroundResource(R.drawable.s)
            }

            sevenDays -> {
                binding.textEight.setTextColor(ContextCompat.getColor(this, R.color.C))
                binding.textEight.setBackgroundResource(R.drawable.s)
            }
        }
    }

    private fun loadBannerAds() {
        val adManager = AdManager(this, lifecycle, "SetReminder")
        initBanner(adManager, binding.viewTopBanner, binding.flAds, config.showAds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Asks only when the notification permission isn't already held; the launcher above closes
        // the screen if the request comes back without a grant.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (checkCallingOrSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            }
        }
        setupThemedLayout(binding.linearTopBar)
        setupThemedLayout(binding.linearAllAlert)
        setThemedBackground(binding.flAds)
        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.E else R.color.M
            )
        )
        supportActionBar?.hide()
        // The unit menu is anchored to the unit label; item clicks go to onMenuItemClick.
        popupMenu = PopupMenu(this@SetReminderActivity, binding.textTen)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.f, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(this)
        // On API 30 and later the content is padded by the IME inset. Below that, the
        // visible-frame listener estimates the keyboard height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.contentLayout.setOnApplyWindowInsetsListener { _, insets ->

                val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                binding.contentLayout.setPadding(0, 0, 0, imeInsets.bottom)
                // The insets are returned unchanged.
                insets
            }
        } else {
            addKeyboardLayoutListener()
        }
        // The minute total and its unit are restored from selectedPosition and firstDayOfWeek, and
        // written back to them on confirm; this must run before setupOptionTexts, which displays
        // the restored value.
        reminderMinutes = selectedPosition
        unit = firstDayOfWeek
        loadBannerAds()
        // Runs before the TextWatcher is attached, so the setText inside selectReminderTime here
        // does not recompute reminderMinutes from the text.
        setupOptionTexts()
        binding.textEleven.setOnClickListener { selectReminderTime(zero) }
        binding.textSeven.setOnClickListener { selectReminderTime(five) }
        binding.textOne.setOnClickListener { selectReminderTime(fifteen) }
        binding.textSix.setOnClickListener { selectReminderTime(thirty) }
        binding.textThree.setOnClickListener { selectReminderTime(sixty1) }
        binding.textFive.setOnClickListener { selectReminderTime(twoOneDay) }
        binding.textTwo.setOnClickListener { selectReminderTime(oneDay) }
        binding.textFour.setOnClickListener { selectReminderTime(twoDays) }
        binding.textEight.setOnClickListener { selectReminderTime(sevenDays) }

        // Confirm persists the total and unit first, then saves to the first reminder slot whose
        // extra is set, checked in order 1, 2, 3. With none set, nothing goes to config and the
        // screen stays open.
        binding.textTwelve.setOnClickListener {
            selectedPosition = reminderMinutes
            firstDayOfWeek = unit
            val isReminder1 = intent.getBooleanExtra("SET_REMINDER_1", false)
            val isReminder2 = intent.getBooleanExtra("SET_REMINDER_2", false)
            val isReminder3 = intent.getBooleanExtra("SET_REMINDER_3", false)
            if (isReminder1) {
                config.saveReminder1(reminderMinutes)
                // The result code tells the caller which of the three slots was saved.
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

        binding.imageOne.setOnClickListener {
            onBackPressed()
        }
        binding.layoutTwo.setOnClickListener { popupMenu.show() }
        binding.reminderInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null or empty input both count as zero, with the label for the current unit.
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
                    binding.textNine.text = text
                    reminderMinutes = zero
                } else if (s.isNotEmpty()) {
                    try {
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
                        binding.textNine.text = text
                        // reminderMinutes is always stored in minutes: unit is 1, 60 or 1440. Int
                        // multiplication wraps silently, so more than 1491308 days overflows. If
                        // a() throws, the summary above is already updated while reminderMinutes
                        // keeps its previous value.
                        reminderMinutes = unit * (s.toString().a())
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
                    binding.textNine.text = text
                    reminderMinutes = zero
                }
                // Runs after every edit, so typing a value whose minute total equals a preset
                // (e.g. "2" in hours = 120) highlights that preset.
                highlightSelectedOption()
            }
        })
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Fb -> {
                setReminderUnit(one)
                binding.textTen.text = getString(CommonsR.string.B)
            }
            R.id.Eb -> {
                setReminderUnit(sixty1)
                binding.textTen.text = getString(CommonsR.string.u)
            }
            R.id.Db -> {
                setReminderUnit(oneDay1)
                binding.textTen.text = getString(CommonsR.string.o)
            }
        }
        // Re-highlights after a unit change, e.g. "2" switched from minutes to hours becomes 120
        // and lights the two-hour preset.
        highlightSelectedOption()
        return false
    }

    override fun onStop() {
        super.onStop()
        try {
            // Exceptions from O() are caught and logged so onStop still completes.
            O()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
