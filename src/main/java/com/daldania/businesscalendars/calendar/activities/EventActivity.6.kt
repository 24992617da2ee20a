package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.F
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.getWeekOfMonthText
import com.daldania.businesscalendars.calendar.helpers.getCurrentDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Event editing screen: builds the human-readable repeat description
// and applies the theme colours to the editor's views.
class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    private var meetingLink: String = ""

    private var repeatInterval = 0
    private var repeatLimit: Long = 0
    private var repeatRule = 0

    private var availability = 0

    private lateinit var binding: ActivityEventNewBinding

    // Asks for confirmation before opening the app settings
    private fun confirmOpenAppSettings() {
        ConfirmationDialog(
            this,
            messageId = com.simplemobiletools.commons.R.string.P,
            positive = com.simplemobiletools.commons.R.string.Q,
            negative = 0
        ) { openAppSettings(this) }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getRepeatDescription(): String {
        // Zero means the event does not repeat. The early return also keeps the divisions below
        // from seeing a zero interval.
        if (repeatInterval == 0) {
            return getString(R.string.I)
        }

        // The calendar is set to the current date, so the monthly detail always describes today's
        // week of month and weekday, not the event's own date.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, getCurrentDateTime().year)
        calendar.set(Calendar.MONTH, getCurrentDateTime().monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, getCurrentDateTime().dayOfMonth)

        // Intervals are in seconds: 86400 a day, 604800 a week, 2592001 a month, 31536000 a year
        var details = ""
        // Month is checked before week. 2592001 is one second over 30 days (2592000), so a monthly
        // interval never divides evenly by 86400 or 604800 and cannot be read as 30 days. A yearly
        // 31536000 is a multiple of neither, so it gets no details.
        if (repeatInterval % 2592001 == 0) {
            if (repeatRule == 4) {
                val week = calendar[Calendar.WEEK_OF_MONTH]
                val day = getWeekOfMonthText(calendar[Calendar.DAY_OF_WEEK], week)
                details = " ($day)"
            }
        } else if (repeatInterval % 604800 == 0) {
            details = F(repeatRule)
        }

        var limitText = ""
        // The sign of repeatLimit selects the ending. Zero repeats forever, so limitText stays
        // empty. A positive value is an end timestamp in seconds, converted to milliseconds for
        // Date. A negative value is a count, so -5 gives 5 occurrences.
        if (repeatLimit != 0.toLong()) {
            if (repeatLimit > 0) {
                val repeatTill = SimpleDateFormat("dd/MM/yyyy").format(Date(repeatLimit * 1000))
                limitText = getString(R.string.Y0, repeatTill)
            } else {
                val count = (repeatLimit * -1).toInt()
                limitText = resources.getQuantityString(R.plurals.d, count, count)
            }
        }

        // Branch order matters. Exact single-unit intervals must match before the generic multiple
        // branches, and within each group year is tested before month, month before week and week
        // before day.
        return when {
            repeatInterval == 31536000 && repeatLimit == 0L -> getString(R.string.Y)
            repeatInterval == 31536000 && repeatLimit != 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.j, 1)) + limitText
            // Here repeatLimit is 0, so limitText is empty. Rules 0 and 1 show only the plain
            // monthly text, with no details.
            repeatInterval == 2592001 && repeatLimit == 0L && (repeatRule == 0 || repeatRule == 1) -> getString(R.string.W) + limitText
            repeatInterval == 2592001 && repeatLimit == 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.f, 1)) + details + limitText
            repeatInterval == 2592001 -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.f, 1)) + details + limitText
            // repeatRule is a weekday bitmask with bit (dayOfWeek - 1). For dayOfWeek 3 the mask
            // is 4. A rule equal to today's bit alone gets the plain weekly text.
            repeatInterval == 604800 && repeatLimit == 0L && repeatRule == Math.pow(2.0, (getCurrentDateTime().dayOfWeek - 1.0)).toInt() -> getString(R.string.X)
            repeatInterval == 604800 && repeatLimit == 0L && repeatRule != Math.pow(2.0, (getCurrentDateTime().dayOfWeek - 1.0)).toInt() -> getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, details + limitText)
            )
            // With a limit set, the weekly text is used whatever weekdays the rule holds.
            repeatInterval == 604800 && repeatLimit != 0L -> getString(R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, details + limitText)
            )
            repeatInterval == 86400 && repeatLimit == 0L -> getString(R.string.V)
            repeatInterval == 86400 && repeatLimit != 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.b, 1)) + limitText
            // Multiples of a unit are counted by integer division, so 63072000 gives 2 years.
            repeatInterval % 31536000 == 0 && repeatLimit == 0L -> {
                val years = repeatInterval / 31536000
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.j, years, years))
            }
            repeatInterval % 31536000 == 0 && repeatLimit != 0L -> {
                val years = repeatInterval / 31536000
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.j, years, years)) + limitText
            }
            repeatInterval % 2592001 == 0 && repeatLimit == 0L -> {
                val months = repeatInterval / 2592001
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.f, months, months)) + details
            }
            repeatInterval % 2592001 == 0 && repeatLimit != 0L -> {
                val months = repeatInterval / 2592001
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.f, months, months)) + details + limitText
            }
            repeatInterval % 604800 == 0 && repeatLimit == 0L -> {
                val weeks = repeatInterval / 604800
                return getString(R.string.X0, resources.getQuantityString(R.plurals.i, weeks, weeks, details + limitText))
            }
            repeatInterval % 604800 == 0 && repeatLimit != 0L -> {
                val weeks = repeatInterval / 604800
                return getString(R.string.X0, resources.getQuantityString(R.plurals.i, weeks, weeks, details + limitText))
            }
            // This is the fallback for whole days, so 172800 gives 2 days. Any remainder under
            // 86400 is dropped by the integer division.
            repeatLimit == 0L -> {
                val days = repeatInterval / 86400
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.b, days, days))
            }
            else -> {
                val days = repeatInterval / 86400
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.b, days, days)) + limitText
            }
        }
    }

    /**
     * The dark theme swaps each colour resource. Punch, form and input backgrounds all share the
     * same dark colour.
     */
    private fun updateColors() {
        val volorPunch = if (config.isDarkTheme()) R.color.E else R.color.n
        val colorBGForm =
            if (config.isDarkTheme()) R.color.E else R.color.M
        val colorBgInput =
            if (config.isDarkTheme()) R.color.E else R.color.l
        val colorRowForm =
            if (config.isDarkTheme()) R.color.G else R.color.C

        arrayOf(
            binding.iconSlot32, binding.iconSlot33, binding.iconSlot27,
            binding.iconSlot28, binding.iconSlot26, binding.iconSlot31,
            binding.iconSlot30, binding.iconSlot19, binding.iconSlot29
        ).forEach { v ->
            v.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    volorPunch
                )
            )
        }

        // Text colour comes from config.textColor() and does not depend on the dark-theme check
        // above.
        arrayOf(
            binding.valueFour,
            binding.valueTwo,
            binding.labelThirteen,
            binding.timeZoneText,
            binding.endTimeText,
            binding.labelTwelve,
            binding.endDateText,
            binding.startTimeText,
            binding.valueThree,
            binding.labelEight,
            binding.labelNine,
            binding.labelTen,
            binding.labelEleven,
            binding.labelSix,
            binding.labelFour,
            binding.labelThree,
            binding.editThree,
            binding.valueText,
            binding.startDateText,
            binding.valueFive
        ).forEach { v ->
            v.setTextColor(config.textColor())
        }

        binding.frameSix.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorBGForm
            )
        )
        // The time and date fields keep their drawable backgrounds and are only recoloured with
        // colorBgInput.
        binding.timeZoneText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.endTimeText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.endDateText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.startTimeText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )

        arrayOf(
            binding.rowSection11,
            binding.rowSection6,
            binding.rowSection7,
            binding.rowSection10,
            binding.rowSection8
        ).forEach { v ->
            v.background.a(
                ContextCompat.getColor(
                    this,
                    colorRowForm
                )
            )
        }
    }
}
