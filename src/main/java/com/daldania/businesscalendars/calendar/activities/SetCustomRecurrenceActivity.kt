/*
 * Edits a custom repeat rule held in the shared repeat interval, rule and limit values. onCreate
 * reads those three into repeatInterval, weekdayMask and repeatEnd, and setupViews splits the
 * interval back into a unit and a count. The popups, weekday buttons, text watchers and end
 * options then change these fields in place. The interval is kept in seconds as repeatUnit times
 * the typed count, weekdayMask holds one bit per weekday or a monthly rule code, and the sign of
 * repeatEnd picks the end mode. Nothing is written back until Save, which recomputes the interval
 * and mask from the views, stores all three and finishes.
 */
package com.daldania.businesscalendars.calendar.activities

import com.simplemobiletools.commons.extensions.applyBottomInset
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.DatePicker
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.D
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.w
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityCustomRecurrenceBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.getMonthlyWeekdayText
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.seconds
import com.daldania.businesscalendars.calendar.extensions.toPx
import com.daldania.businesscalendars.calendar.helpers.currentDateTime
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatLimit
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatRule
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatInterval
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.pow
import org.joda.time.DateTime

/**
 * Lets the user build a custom repeat rule of interval, weekdays or monthly rule, and end, then
 * stores it through the shared repeat interval, rule and limit slots.
 */
class SetCustomRecurrenceActivity : SimpleActivity(), PopupMenu.OnMenuItemClickListener {
    private lateinit var binding: ActivityCustomRecurrenceBinding
    private lateinit var popupMenu: PopupMenu
    private lateinit var popupMenuMonthRule: PopupMenu
    /**
     * Total interval in seconds, repeatUnit times the typed count; for example two weeks is 2 *
     * 604800 = 1209600, and 0 is read as one day.
     */
    private var repeatInterval = 0
    /**
     * End encoding read by updateEndIcons: 0 means never, a positive value is an end time in epoch
     * seconds, and a negative value is the occurrence count negated, so 3 occurrences is -3.
     */
    private var repeatEnd = 0L
    /**
     * For weekly repeats each selected day index i adds 2^i, so Monday plus Wednesday gives 1 + 4
     * = 5. For the monthly unit it holds the rule code from the month popup instead: 1 for the day
     * of month, 4 for the nth weekday.
     */
    private var weekdayMask = 0
    /**
     * Seconds in one unit of the chosen period: 86400, 604800, 2592001 or 31536000. The default of
     * one day is replaced by setupViews from the stored interval.
     */
    private var repeatUnit = 86400
    private val selectedDays = ArrayList<Int>() // 0=T2, 1=T3, ..., 6=CN
    /**
     * Used as the end time by the on-date option; it becomes the picked date, or the stored end
     * when one exists.
     */
    private var startTimestamp = System.currentTimeMillis() / 1000 // Mặc định từ hôm nay
    private lateinit var currentEndDateTime: DateTime

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomRecurrenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTopBar(binding.linearTopBar)
        applyBottomInset(binding.flAds)
        supportActionBar?.hide()


        // On API 30 and later the IME inset gives the keyboard height directly. Older versions
        // fall back to measuring the visible frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.layoutMain.setOnApplyWindowInsetsListener { view, insets ->
                val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                binding.layoutMain.setPadding(0, 0, 0, imeInsets.bottom)
                insets
            }
        }else{
            addKeyboardPaddingListener()
        }

        setupAds()
        binding.layoutMain.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.E else R.color.M
            )
        )

        // A positive stored limit is an end date. It replaces both the date shown in the picker
        // and startTimestamp, so reopening keeps the earlier end.
        startTimestamp = currentDateTime.seconds() //mac dinh ngay hom nay
        repeatInterval = sharedRepeatInterval
        weekdayMask = sharedRepeatRule
        repeatEnd = sharedRepeatLimit
        currentEndDateTime = currentDateTime
        if (repeatEnd > 0L) {
            currentEndDateTime = DateTime(repeatEnd * 1000)
            startTimestamp = currentEndDateTime.seconds()
        }

        setupRepeatPopup()
        setupMonthRulePopup()
        setupViews()

        // Unless the stored rule is monthly, the monthly label starts as the day-of-month choice
        // for today. setupViews has already set it for the monthly case.
        if (repeatUnit != 2592001) binding.txtRepeatMonthlyRule.text = getString(R.string.C0, DateTime().dayOfMonth.toString())
        val dayViews = arrayOf(
            binding.txtMon,
            binding.txtTue,
            binding.txtWed,
            binding.txtThu,
            binding.txtFri,
            binding.txtSat,
            binding.txtSun
        )
        // Tapping a day toggles its index, 0 for Monday through 6 for Sunday, in selectedDays. The
        // mask is then rebuilt by updateDayButtons.
        dayViews.forEachIndexed { index, day ->
            day.setOnClickListener {
                if (selectedDays.contains(index)) {
                    selectedDays.remove(index)
                } else {
                    selectedDays.add(index)
                }
                updateDayButtons()
            }
        }
        // Also recomputes weekdayMask from selectedDays (except for the monthly unit, whose rule
        // comes from the popup), so it has to run after setupViews has loaded the stored mask.
        updateDayButtons()

        binding.txtEndDate.text = SimpleDateFormat("dd MMM yyyy").format(currentEndDateTime.toDate())
        binding.txtEndDate.setOnClickListener { showEndDatePicker() }

        // Click vào text repeat
        binding.txtRepeatUnit.setOnClickListener { showRepeatPopup(it) }
        // Click vào text monthly rule
        binding.txtRepeatMonthlyRule.setOnClickListener { showMonthRulePopup(it) }

        binding.layoutEndNever.setOnClickListener {
            setEndNever()
        }
        binding.layoutEndOnDate.setOnClickListener { setEndToStart() }
        binding.layoutEndAfter.setOnClickListener { onEndCountClick(it) }

        // Typing a count switches the end mode to "after": "3" gives -3, and an empty field gives
        // -1, one occurrence. Only a negative result refreshes the radio icons, and the label
        // shows the plural text after its "%d" placeholder.
        binding.edtOccurrences.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                repeatEnd = if (s.isNullOrEmpty()) -1L else -1L * s.toString().a()
                if (repeatEnd < 0) {
                    updateEndIcons()
                }
                binding.txtOccurrences.text =
                    resources.getQuantityText(R.plurals.a, (-1 * repeatEnd).toInt())
                        .split("%d")[1]
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Keeps repeatInterval equal to the current unit times the typed count, with an empty
        // field counting as one. With the weekly unit, "2" gives 1209600.
        binding.edtRepeatInterval.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                repeatInterval = if (s == null) {
                    repeatUnit
                } else if (s.isEmpty()) {
                    repeatUnit
                } else {
                    repeatUnit * s.toString().a()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Click save
        binding.txtSave.setOnClickListener {
            // The interval is recomputed from the text at save time, since the unit may have
            // changed after the last edit.
            repeatInterval = if (binding.edtRepeatInterval.text.isNotEmpty()) {
                repeatUnit * binding.edtRepeatInterval.text.toString().a()
            } else {
                repeatUnit
            }
            sharedRepeatInterval = repeatInterval
            // Refreshes weekdayMask from selectedDays before it is stored. For the monthly unit
            // the popup's code is kept.
            updateDayButtons()
            sharedRepeatRule = weekdayMask
            sharedRepeatLimit = repeatEnd
            O()
            // The activity finishes only after all three shared values have been assigned.
            setResult(1124)
            finish()
        }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Before API 30, the keyboard height is taken as screen height minus the bottom of the visible
     * frame. It counts as open above 12% of the screen. With a 2000 px screen and the frame ending
     * at 1200, 800 > 240, so the padding is 800 minus w() in pixels.
     */
    private fun addKeyboardPaddingListener() {
        binding.layoutMain.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.layoutMain.getWindowVisibleDisplayFrame(r)
            val screenHeight = D().y
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.12) { // Keyboard đang mở
                binding.layoutMain.setPadding(
                    0,
                    0,
                    0,
                    keypadHeight - w().toPx()
                )
            } else { // Keyboard đóng
                binding.layoutMain.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Exactly one of the three radios is selected, chosen by the sign of repeatEnd.
     */
    private fun updateEndIcons() {
        binding.imgRadioNever.setImageResource(if (repeatEnd == 0L) R.drawable.T0 else R.drawable.S0)
        binding.imgRadioOnDate.setImageResource(if (repeatEnd > 0L) R.drawable.T0 else R.drawable.S0)
        binding.imgRadioAfter.setImageResource(if (repeatEnd < 0L) R.drawable.T0 else R.drawable.S0)
    }

    /**
     * Called after the unit changes: it rescales the interval with the new unit and the typed
     * count. The weekday row is tied to the weekly unit and the monthly label to the monthly unit.
     */
    private fun updateRepeatOnVisibility() {
        repeatInterval = if (binding.edtRepeatInterval.text.isNotEmpty()) {
            repeatUnit * binding.edtRepeatInterval.text.toString().a()
        } else {
            repeatUnit
        }
        binding.frameParentRepeatOn.f(repeatUnit == 604800)
        binding.txtRepeatMonthlyRule.f(repeatUnit == 2592001)
    }

    private fun setupViews() {
        // The checks run from largest unit to smallest. 31536000 ends in the yearly label, 5184002
        // in monthly, 1209600 in weekly with count 2, and 172800 falls through to daily with count
        // 2. Zero is treated as one day.
        binding.txtRepeatUnit.text = when {
            repeatInterval == 0 -> getString(R.string.u1)
            repeatInterval % 31536000 == 0 -> getString(R.string.y1)
            repeatInterval % 2592001 == 0 -> getString(R.string.x1)
            repeatInterval % 604800 == 0 -> getString(R.string.E1)
            else -> getString(R.string.u1)
        }
        // Hiển thị số
        binding.edtRepeatInterval.setText(
            when {
                repeatInterval == 0 -> "1"
                repeatInterval % 31536000 == 0 -> (repeatInterval / 31536000).toString()
                repeatInterval % 2592001 == 0 -> (repeatInterval / 2592001).toString()
                repeatInterval % 604800 == 0 -> (repeatInterval / 604800).toString()
                else -> (repeatInterval / 86400).toString()
            }
        )
        // The zero guard matters because 0 is divisible by every unit. Without it, 0 would become
        // yearly while the label above says daily.
        repeatUnit = when {
            repeatInterval!=0&&repeatInterval % 31536000 == 0 ->
                31536000

            repeatInterval!=0&&repeatInterval % 2592001 == 0 ->
                2592001

            repeatInterval!=0&&repeatInterval % 604800 == 0 ->
                604800

            else -> 86400
        }
        binding.frameParentRepeatOn.f(repeatUnit == 604800)
        binding.txtRepeatMonthlyRule.f(repeatUnit == 2592001)
        // Populate selected days from weekdayMask if weekly
        if (repeatUnit == 604800) selectWeekdaysFromMask()

        // For a monthly rule the label is built from today's date. Code 4 shows the weekday and
        // week of the month, read from a Calendar set to currentDateTime; any other code shows the
        // day of the month.
        if (repeatUnit == 2592001) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, currentDateTime.year)
            cal.set(Calendar.MONTH, currentDateTime.monthOfYear - 1)
            cal.set(Calendar.DATE, currentDateTime.dayOfMonth)
            binding.txtRepeatMonthlyRule.text =
                if (weekdayMask == 4) {
                    getMonthlyWeekdayText(cal.get(Calendar.DAY_OF_WEEK), cal.get(Calendar.WEEK_OF_MONTH))
                } else {
                    getString(R.string.C0, currentDateTime.dayOfMonth.toString())
                }
        }

        // The occurrence label starts with the singular wording, matching a count of one.
        binding.txtOccurrences.text =
            resources.getQuantityText(R.plurals.a, 1).split("%d")[1]

        arrayOf(binding.layoutEndNever, binding.layoutEndOnDate, binding.layoutEndAfter).forEach { layout ->
            layout.background.a(
                ContextCompat.getColor(
                    this,
                    if (config.isDarkTheme) R.color.G else R.color.C
                )

            )
        }

        arrayOf(
            binding.edtRepeatInterval,
            binding.txtRepeatUnit,
            binding.txtRepeatMonthlyRule,
            binding.txtRepeatEvery,
            binding.txtRepeatOn,
            binding.txtEnds,
            binding.txtNever,
            binding.edtRepeatInterval,
            binding.txtEndDate,
            binding.txtOn,
            binding.txtAfter,
            binding.edtOccurrences,
            binding.txtOccurrences
        ).forEach {
            it.setTextColor(config.textColor)
        }

        arrayOf(
            binding.edtRepeatInterval,
            binding.txtRepeatUnit,
            binding.txtRepeatMonthlyRule,
            binding.txtEndDate,
            binding.edtOccurrences
        ).forEach {
            it.setBackgroundResource(if (config.isDarkTheme) R.drawable.f else R.drawable.e)
        }

        binding.txtRepeatUnit.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (config.isDarkTheme) R.drawable.g0 else R.drawable.h0,
            0
        )

        updateEndIcons()
    }

    /**
     * Repaints all seven day buttons from selectedDays. It then sums 2^index over the selection,
     * so indices 0 and 2 give 5. weekdayMask is left alone for the monthly unit, because there it
     * holds the popup's rule code.
     */
    private fun updateDayButtons() {
        val day_arr = arrayOf(
            binding.txtMon,
            binding.txtTue,
            binding.txtWed,
            binding.txtThu,
            binding.txtFri,
            binding.txtSat,
            binding.txtSun
        )
        var index = 0
        for (day in day_arr) {
            val mPos = index++
            if (selectedDays.contains(mPos)) {
                day.setBackgroundResource(R.drawable.M)
                day.setTextColor(ContextCompat.getColor(this, R.color.C))
            } else {
                day.setBackgroundResource(
                    if (config.isDarkTheme) R.drawable.L else R.drawable.K
                )
                day.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (config.isDarkTheme) R.color.R else R.color.b
                    )
                )
            }
        }
        var mask = 0
        selectedDays.forEach {
            mask += 2.0.pow(it.toDouble()).toInt()
        }
        if (repeatUnit != 2592001) weekdayMask = mask
    }

    /**
     * Reverses the sum in updateDayButtons: mask 5 matches bits 1 and 4 and selects indices 0 and
     * 2. Existing entries are not duplicated, and bits are only added, never removed.
     */
    private fun selectWeekdaysFromMask() {
        val days = arrayOf(
            1,
            2,
            4,
            8,
            16,
            32,
            64
        )
        days.forEachIndexed { index, day ->
            if (day and weekdayMask != 0) {
                if (!selectedDays.contains(index)) {
                    selectedDays.add(index)
                }
            }
        }

        val day_arr = arrayOf(
            binding.txtMon,
            binding.txtTue,
            binding.txtWed,
            binding.txtThu,
            binding.txtFri,
            binding.txtSat,
            binding.txtSun
        )
        var index = 0
        for (day in day_arr) {
            val mPos = index++
            if (selectedDays.contains(mPos)) {
                day.setBackgroundResource(R.drawable.M)
                day.setTextColor(ContextCompat.getColor(this, R.color.C))
            } else {
                day.setBackgroundResource(
                    if (config.isDarkTheme) R.drawable.L else R.drawable.K
                )
                day.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (config.isDarkTheme) R.color.R else R.color.b
                    )
                )
            }
        }
    }

    private fun setEndNever() {
        repeatEnd = 0L
        updateEndIcons()
    }

    private fun setEndToStart() {
        repeatEnd = startTimestamp
        updateEndIcons()
    }

    private fun onEndCountClick(it: View?) {
        // An empty count field means one occurrence, stored as -1. The label is refreshed only
        // when a count was typed.
        repeatEnd = -1L * (if (binding.edtOccurrences.text.isNotEmpty()) {
            binding.edtOccurrences.text.a()
        } else {
            1
        })
        if (binding.edtOccurrences.text.isNotEmpty())
            binding.txtOccurrences.text = resources.getQuantityText(
                R.plurals.a,
                binding.edtOccurrences.text.a()
            ).split("%d")[1]
        updateEndIcons()
    }

    private fun showEndDatePicker() {
        // The on-date mode is selected before the dialog opens, so it stays selected even if the
        // picker is dismissed.
        repeatEnd = startTimestamp
        updateEndIcons()
        val style = if (config.isDarkTheme) R.style.b else R.style.c
        DatePickerDialog(
            this,
            style,
            { _: DatePicker, year: Int, month: Int, day: Int -> onEndDateSet(year, month, day) },
            currentEndDateTime.year,
            currentEndDateTime.monthOfYear - 1,
            currentEndDateTime.dayOfMonth
        ).show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun onEndDateSet(year: Int, month: Int, day: Int) {
        // DatePicker months start at 0 and Joda months at 1, hence the +1. The end is the last
        // second of the chosen day.
        val date = DateTime().withDate(year, month + 1, day).withTime(23, 59, 59, 0)
        // A day already in the past switches the end to never instead of storing an earlier end.
        if (date.seconds() < currentDateTime.seconds()) {
            setEndNever()
            return
        }
        startTimestamp = date.seconds()
        currentEndDateTime = date
        repeatEnd = startTimestamp
        val fmt = SimpleDateFormat("dd MMM yyyy")
        binding.txtEndDate.text = fmt.format(Date(startTimestamp * 1000))
    }

    private fun setupRepeatPopup() {
        popupMenu = PopupMenu(this, binding.txtRepeatUnit)
        popupMenu.menuInflater.inflate(R.menu.c, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(this)
    }

    private fun showRepeatPopup(anchor: View) {
        popupMenu.show()
    }

    /**
     * Both choices describe today: item 1 is its day of the month, and item 2 its weekday and week
     * of the month from Calendar. The listener copies the chosen title into the label and stores
     * code 1 or 4 in weekdayMask.
     */
    private fun setupMonthRulePopup() {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, currentDateTime.year)
        cal.set(Calendar.MONTH, currentDateTime.monthOfYear - 1)
        cal.set(Calendar.DATE, currentDateTime.dayOfMonth)
        popupMenuMonthRule = PopupMenu(this, binding.txtRepeatMonthlyRule)
        popupMenuMonthRule.menu.add(
            1, 1, 1,
            getString(R.string.C0, currentDateTime.dayOfMonth.toString())
        )
        popupMenuMonthRule.menu.add(
            1, 2, 1,
            getMonthlyWeekdayText(cal.get(Calendar.DAY_OF_WEEK), cal.get(Calendar.WEEK_OF_MONTH))
        )

        popupMenuMonthRule.setOnMenuItemClickListener {
            binding.txtRepeatMonthlyRule.text = it.title
            when (it.itemId) {
                1 -> weekdayMask = 1 // theo ngày
                2 -> weekdayMask = 4   // thứ n trong tháng
            }
            false
        }
    }

    private fun showMonthRulePopup(anchor: View) {
        popupMenuMonthRule.show()
    }

    //menu repeat
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Each item sets the unit and its label. Items with other ids leave both unchanged, but
        // the interval is still rescaled below. Selected weekdays are kept when the unit changes.
        when (item?.itemId) {
            R.id.Gb -> {
                repeatUnit = 86400
                binding.txtRepeatUnit.text =
                    getString(R.string.u1)
            }

            R.id.Ib -> {
                repeatUnit = 604800
                binding.txtRepeatUnit.text =
                    getString(R.string.E1)
            }

            R.id.Hb -> {
                repeatUnit = 2592001
                binding.txtRepeatUnit.text =
                    getString(R.string.x1)
            }

            R.id.Jb -> {
                repeatUnit = 31536000
                binding.txtRepeatUnit.text =
                    getString(R.string.y1)
            }
        }
        updateRepeatOnVisibility()
        return false
    }


    //ads
    private fun setupAds() {
        // The banner is set up with this screen's placement name and the pro-purchase flag from
        // config.
        val adManager = AdManager(
            this,
            lifecycle,
            "CustomRecurrence"
        )
        initBanner(
            adManager,
            binding.viewTopBanner,
            binding.flAds,
            config.isProPurchased
        )
    }
}
