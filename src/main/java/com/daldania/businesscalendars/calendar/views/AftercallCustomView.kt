/*
 * Shows a small month calendar on the screen that appears after a call. Taps open a new event,
 * launch the app through SplashActivity, or page between months. getRootView inflates the binding,
 * wires the listeners and draws the current month. Each page step moves targetDate by one month
 * and asks a freshly built MonthCalendarDoradoIml to load it. That helper calls back into
 * updateMonthlyCalendar, which sets the month title and fills the day cells through updateDays.
 */
package com.daldania.businesscalendars.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.databinding.CustomViewAfterCallBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.launchNewEventIntent
import com.daldania.businesscalendars.calendar.helpers.MonthCalendarDoradoIml
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import org.joda.time.DateTime

@SuppressLint("SetTextI18n", "CutPasteId")
class AftercallCustomView(context: Context?) : CalldoradoCustomView(context) {

    /**
     * Starts on day 1 of the current month, and month steps keep it on day 1. This means it is
     * never clamped the way 31 January would become 28 February.
     */
    private var targetDate = DateTime.now().withDayOfMonth(1)
    private lateinit var binding: CustomViewAfterCallBinding

    override fun getRootView(): View {
        binding = CustomViewAfterCallBinding.inflate(LayoutInflater.from(context), LinearLayout(context), false)

        binding.image1.setOnClickListener {
            context.launchNewEventIntent()
        }

        binding.textView.setOnClickListener {
            // The new-task flag lets the start succeed when the context is not an activity.
            context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        binding.image2.setOnClickListener {
            context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        }
        binding.image3.setOnClickListener {
            targetDate = targetDate.plusMonths(1)
            getAdapter().updateMonthlyCalendar(targetDate)
        }

        binding.image4.setOnClickListener {
            targetDate = targetDate.minusMonths(1)
            getAdapter().updateMonthlyCalendar(targetDate)
        }

        // Draws the month held in targetDate before the view is handed back.
        getAdapter().updateMonthlyCalendar(targetDate)

        return binding.root
    }

    /**
     * Each call builds a new helper whose callback writes into binding, so it must run only after
     * getRootView has inflated it.
     */
    private fun getAdapter(): MonthCalendarDoradoIml {
        return MonthCalendarDoradoIml(object : MonthlyCalendar {
            override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
                binding.textView.text = month
                // Both dates are cut to midnight before the comparison. The result is true for
                // every shown month other than the current one.
                binding.lowerRow1.f(currTargetDate.withTime(0, 0, 0, 0) != DateTime.now().withDayOfMonth(1).withTime(0, 0, 0, 0))
                updateDays(context, days)
            }
        }, context)
    }

    private fun updateDays(context: Context, days: List<DayMonthly>) {
        // Cell i of days is drawn into the layout whose id is named day_i, in the order the helper
        // supplies them.
        val textColor = ContextCompat.getColor(context, R.color.aftercall_day_color)
        val resources = context.resources
        val count = days.size
        val packageName = context.packageName

        for (i in 0 until count) {
            val d = days[i]
            var textColorVal = textColor

            if (context.config.highlightWeekends) {
                if (d.isWeekend)
                    textColorVal = context.config.highlightWeekendsColor
            }

            // This is taken after the weekend colour is chosen, so weekend days outside the month
            // keep their weekend tint at half alpha.
            val pastColor = textColorVal.adjustAlpha(0.5f)

            if (!d.isThisMonth) {
                textColorVal = pastColor
            }

            // day cells are looked up by their "day_<index>" ids
            val idx = resources.getIdentifier("day_$i", "id", packageName)
            val dayLayout = binding.root.findViewById<LinearLayout>(idx)

            val dayText = TextView(context).apply {
                text = d.value.toString()

                when {
                    // Today's text colour overrides the weekend and outside-month colours.
                    d.isToday -> setTextColor(ContextCompat.getColor(context, R.color.aftercall_today_text_color))
                    else -> setTextColor(textColorVal)
                }

                // getDimension returns pixels, and dividing by density gives the dp value, which
                // the setter reads as sp. For example, 42 px at density 3.0 sets 14.
                textSize = context.resources.getDimension(R.dimen.aftercall_day_text_size) / context.resources.displayMetrics.density

                gravity = Gravity.CENTER
            }

            // Cells are reused across month changes, so the old text view is cleared before the
            // new one is added.
            dayLayout.removeAllViews()
            dayLayout.addView(dayText)

            if (d.isToday) {
                dayLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.aftercall_day_color))
            } else {
                // Clears a today highlight that the cell may still carry from a previously shown
                // month.
                dayLayout.background = null
            }
        }
    }

}
