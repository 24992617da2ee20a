/*
 * Shows one Monday-to-Sunday week of mood records as score lists per weekday, a list for the whole
 * week, a pie chart, a line chart of daily averages and an overall average. updateWeek does the
 * main work. It reports the week number to the listener, asks for the records in the week's
 * millisecond range, counts each record by weekday and score, and then binds adapters and charts.
 * loadData and releaseResources step currentTime forward or back one week and redraw.
 * onViewCreated starts at the present week and onResume redraws it, and the count lists and
 * running total are fields reset by each non-empty result.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.mood.MoodChartAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentMoodWeekBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.moodHelper
import com.daldania.businesscalendars.calendar.helpers.avatarIconIdsAlt
import com.daldania.businesscalendars.calendar.models.ItemMoodAtChart
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import java.text.SimpleDateFormat

/**
 * The listener is optional in the constructor; dataListener falls back to the parent fragment when
 * it is absent.
 */
class MoodChartWeekFragment(listener: MoodChartBaseFragment.UpdateDataListener? = null) : MoodChartBaseFragment() {
    // A fragment the system recreates has no listener passed in; its holder is the listener.
    private val dataListener by lazy { listener ?: parentFragment as MoodChartBaseFragment.UpdateDataListener }

    /**
     * One list per weekday, indexed by score minus one, so a score of 3 is counted at index 2.
     */
    private val mondayMoods = arrayListOf<ItemMoodAtChart>()
    private val tuesdayMoods = arrayListOf<ItemMoodAtChart>()
    private val wednesdayMoods = arrayListOf<ItemMoodAtChart>()
    private val thursdayMoods = arrayListOf<ItemMoodAtChart>()
    private val fridayMoods = arrayListOf<ItemMoodAtChart>()
    private val saturdayMoods = arrayListOf<ItemMoodAtChart>()
    private val sundayMoods = arrayListOf<ItemMoodAtChart>()
    /**
     * Holds the same scores in reverse order for the legend, pie chart and week list: score 5 at
     * index 0 and score 1 at index 4.
     */
    private val weekMoods = arrayListOf<ItemMoodAtChart>()

    /**
     * Running total and record count of the shown week, used for the overall average at the end of
     * updateWeek.
     */
    private var moodSum = 0f
    private var recordCount = 0

    private lateinit var currentTime: DateTime
    private lateinit var binding: FragmentMoodWeekBinding

    override fun loadData() {
        // Moves forward one week; currentTime must already be set, which onViewCreated does.
        currentTime = currentTime.plusWeeks(1)
        updateWeek(currentTime)
    }

    override fun releaseResources() {
        // Moves back one week and redraws, the opposite of loadData.
        currentTime = currentTime.plusWeeks(-1)
        updateWeek(currentTime)
    }

    @SuppressLint("SimpleDateFormat")
    fun updateWeek(time: DateTime) {
        currentTime = time
        // The title is string E1 followed by the Joda week-of-weekyear number of time.
        dataListener.onTimeChanged("${getString(R.string.E1)} ${time.weekOfWeekyear}")
        val averageMood = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f)
        // These per-day arrays, index 0 for Monday through 6 for Sunday, shadow the moodSum field,
        // so the callback reaches the field through this@MoodChartWeekFragment.
        val moodSum = intArrayOf(0, 0, 0, 0, 0, 0, 0)
        val dayCountMood = intArrayOf(0, 0, 0, 0, 0, 0, 0)
        // The range is Monday 00:00:00 of the week holding time up to just before the next Monday.
        // For a Wednesday, it covers that Monday through Sunday.
        val start =
            time.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().millis
        val end = time.plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().millis - 1
        // When the fragment is detached, context is null, and returning here keeps requireContext
        // from throwing.
        context ?: return
        // If moodHelper gives null, nothing is queried and the listener gets no availability call.
        moodHelper(requireContext())?.getMoodsInRange(requireActivity(),start, end) { data->
            if (data.isNotEmpty()) {
                dataListener.onDataAvailabilityChanged(true)
                // The counting loop indexes the day lists by score, so after populateMoodIcons
                // each list must hold an entry for every score from 1 to 5.
                clearDayLists()
                fillMoodLegend(weekMoods)
                // the average covers only the records of the shown week
                recordCount = 0
                this@MoodChartWeekFragment.moodSum = 0f
                data.forEach {
                    recordCount++
                    this@MoodChartWeekFragment.moodSum += it.moodScores
                    // Joda numbers Monday 1 through Sunday 7, so subtracting one gives array
                    // indexes 0 to 6.
                    val moodTime = DateTime(it.moodTime).dayOfWeek - 1
                    // Daily sums add the score truncated to an integer, while the weekly field
                    // keeps the float value.
                    moodSum[moodTime] += it.moodScores.toInt()
                    dayCountMood[moodTime]++
                    if (it.moodScores > 0) weekMoods[4 - (it.moodScores.toInt() - 1)].count += 1 // reverse mood value
                    if (it.moodScores > 0)
                        when (moodTime) {
                            0 -> mondayMoods[it.moodScores.toInt() - 1].count += 1
                            1 -> tuesdayMoods[it.moodScores.toInt() - 1].count += 1
                            2 -> wednesdayMoods[it.moodScores.toInt() - 1].count += 1
                            3 -> thursdayMoods[it.moodScores.toInt() - 1].count += 1
                            4 -> fridayMoods[it.moodScores.toInt() - 1].count += 1
                            5 -> saturdayMoods[it.moodScores.toInt() - 1].count += 1
                            6 -> sundayMoods[it.moodScores.toInt() - 1].count += 1
                        }
                }
                // A day with records gets sum divided by count, so Monday scores 4 and 5 give 9 /
                // 2 = 4.5; a day without records stays 0.
                moodSum.forEachIndexed { i, sum ->
                    if (dayCountMood[i] != 0)
                        averageMood[i] = sum.toFloat() / dayCountMood[i]
                }
                binding.apply {
                    // Each day's list is filtered to scores that occurred, so a day with no
                    // records gets an empty adapter.
                    recyclerThird.adapter = MoodChartAdapter(
                        requireContext(),
                        mondayMoods.filter { it.count > 0 }
                    )
                    recyclerSeventh.adapter = MoodChartAdapter(
                        requireContext(),
                        tuesdayMoods.filter { it.count > 0 }
                    )
                    recyclerEighth.adapter = MoodChartAdapter(
                        requireContext(),
                        wednesdayMoods.filter { it.count > 0 }
                    )
                    recyclerSixth.adapter = MoodChartAdapter(
                        requireContext(),
                        thursdayMoods.filter { it.count > 0 }
                    )
                    recyclerFirst.adapter = MoodChartAdapter(
                        requireContext(),
                        fridayMoods.filter { it.count > 0 }
                    )
                    recyclerFourth.adapter = MoodChartAdapter(
                        requireContext(),
                        saturdayMoods.filter { it.count > 0 }
                    )
                    recyclerFifth.adapter = MoodChartAdapter(
                        requireContext(),
                        sundayMoods.filter { it.count > 0 }
                    )
                    // The week list is not filtered, so scores with a zero count still appear.
                    recyclerSecond.adapter = MoodChartAdapter(requireContext(), weekMoods)
                    // averageMood has seven values, one per weekday from Monday, which the x-axis
                    // labels below follow.
                    setupLineChart(lineChart, averageMood, 7, 1, false)
                    setupPieChart(weekMoods, pieChart)
                    val sdf = SimpleDateFormat("EEE")
                    val listLabel = arrayListOf<String>()
                    // Only weekday names are needed, so the present date's week is used instead of
                    // time; "EEE" gives short names in the default locale.
                    DateTime().apply {
                        listLabel.add(sdf.format(this.withDayOfWeek(1).toDate())) //Monday
                        listLabel.add(sdf.format(this.withDayOfWeek(2).toDate()))
                        listLabel.add(sdf.format(this.withDayOfWeek(3).toDate()))
                        listLabel.add(sdf.format(this.withDayOfWeek(4).toDate()))
                        listLabel.add(sdf.format(this.withDayOfWeek(5).toDate())) //Friday
                        listLabel.add(sdf.format(this.withDayOfWeek(6).toDate()))
                        listLabel.add(sdf.format(this.withDayOfWeek(7).toDate())) //Sunday
                    }
                    // The line chart's x values become weekday names through formatAxisLabel.
                    lineChart.xAxis.valueFormatter = IAxisValueFormatter { value: Float, _: AxisBase? ->
                        formatAxisLabel(listLabel, value)
                    }
                    // recordCount is at least 1 in this branch, so for scores 4, 5 and 2 the
                    // average is 11 / 3, about 3.67.
                    this@MoodChartWeekFragment.moodSum?.apply {
                        setMoodAverageView(this / recordCount, imageSixth, textSecond, textSeventh)
                    }
                }

            } else {
                // On an empty result only the availability flag changes; the lists and charts keep
                // whatever they showed before.
                dataListener.onDataAvailabilityChanged(false)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here, and onViewCreated, applyTheme and updateWeek all use it
        // afterwards.
        binding = FragmentMoodWeekBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The value is truncated to an index, so 2.6 shows the third label; 7 or more gives "No data".
     */
    private fun formatAxisLabel(xAxisLabel: ArrayList<String>, value: Float) =
        if (value < xAxisLabel.size) xAxisLabel[value.toInt()] else "No data"

    /**
     * Runs once per non-empty result, before the counts for the new week are added.
     */
    private fun clearDayLists() {
        populateMoodIcons(mondayMoods)
        populateMoodIcons(tuesdayMoods)
        populateMoodIcons(wednesdayMoods)
        populateMoodIcons(thursdayMoods)
        populateMoodIcons(fridayMoods)
        populateMoodIcons(saturdayMoods)
        populateMoodIcons(sundayMoods)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the week currentTime holds, which onViewCreated has already set before onResume
        // runs.
        updateWeek(currentTime)
    }

    fun applyTheme() {
        // Backgrounds are tinted with color G in the dark theme and color C otherwise.
        arrayOf(
            binding.frameThird,
            binding.frameSecond,
            binding.constraintLayout,
            binding.linearLayout,
        ).forEach { layout ->
            layout.background?.applyColorFilter(
                ContextCompat.getColor(
                    requireContext(), (if (config(requireContext()).isDarkTheme) R.color.G else R.color.C)
                )
            )
        }
        // Text uses color C in the dark theme and color Q otherwise.
        arrayOf(
            binding.textFifth,
            binding.textFirst,
            binding.textSixth,
            binding.textThirteenth,
            binding.textSecond,
            binding.textFourth,
            binding.textEleventh,
            binding.textTwelfth,
            binding.textTenth,
            binding.textThird,
            binding.textEighth,
            binding.textNinth,
        ).forEach { textView ->
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    (if (config(requireContext()).isDarkTheme) R.color.C else R.color.Q)
                )
            )
        }
        // With avatar icons on, the five images get avatarIconIdsAlt entries 0 to 4 in the order
        // listed.
        if (config(requireContext()).useAvatarIcons) {
            arrayOf(
                binding.imageFifth,
                binding.imageThird,
                binding.imageFourth,
                binding.imageSecond,
                binding.imageFirst,
            ).forEachIndexed { i, image ->
                image.setImageResource(avatarIconIdsAlt[i])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view always starts at the present week, and this must precede updateWeek and
        // onResume because currentTime is lateinit.
        currentTime = DateTime()
        refreshNativeAds(binding.frameFirst)
        applyTheme()
        updateWeek(currentTime)
    }
}
