/*
 * Shows a year as twelve small month views filled with their days and opens the month view for a
 * tapped month. The year comes from the arguments. refreshYear, run on each resume, computes each
 * month's days through a MonthlyCalendarImpl and posts them to the matching view on the UI thread.
 * The card and view lists are in month order, so list index + 1 is the month number throughout.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.databinding.FragmentYearBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import com.daldania.businesscalendars.calendar.views.SmallMonthView
import org.joda.time.DateTime

/**
 * One year page: twelve small months with their event days. Tapping a month opens the month view.
 */
class YearFragment : Fragment() {
    private lateinit var binding: FragmentYearBinding
    private var year = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentYearBinding.inflate(inflater, container, false)
        year = requireArguments().getInt("year")
        // Card index 0 is month 1.
        getCards().forEachIndexed { index, card ->
            card.setOnClickListener { openMonth(index + 1) }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshYear()
    }

    fun refreshYear() {
        val context = context ?: return
        // One calculation per month, with index + 1 as the month, starting at the local midnight
        // of its first day.
        getMonthViews().forEachIndexed { index, monthView ->
            MonthlyCalendarImpl(object : MonthlyCalendar {
                override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
                    // The result is posted to the UI thread before it touches the view.
                    activity?.runOnUiThread { monthView.updateDays(days) }
                }
            }, context).updateMonthlyCalendar(DateTime().withDate(year, index + 1, 1).withTimeAtStartOfDay())
        }
    }

    private fun openMonth(month: Int) {
        // Does nothing when the fragment is not hosted by MainActivity.
        val mainActivity = activity as? MainActivity ?: return
        requireContext().config.storedView = 2
        mainActivity.openFragmentForDay(Formatter.getDayCode(DateTime().withDate(year, month, 1)))
    }

    /**
     * Must stay in month order, since refreshYear and openMonth both map index i to month i + 1.
     */
    private fun getMonthViews(): List<SmallMonthView> = binding.run {
        listOf(smallMonthView1, smallMonthView2, smallMonthView3, smallMonthView4, smallMonthView5, smallMonthView6, smallMonthView7,
            smallMonthView8, smallMonthView9, smallMonthView10, smallMonthView11, smallMonthView12)
    }

    private fun getCards() = binding.run {
        listOf(cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12)
    }
}
