/*
 * Shows one day's moods as an hourly line chart, a pie chart, an average result and lists of
 * counts per score for five periods of the day. Everything runs through loadDay, which stores the
 * day in currentTime, reports a date label to the listener, queries that day's moods, then fills
 * the shared lists, counters and arrays before building the adapters and charts. loadData and
 * releaseResources step one day forward or back from currentTime. onViewCreated must set
 * currentTime before onResume reloads it.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.mood.MoodChartAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentMoodDayBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.moodHelper
import com.daldania.businesscalendars.calendar.helpers.avatarIconIdsAlt
import com.daldania.businesscalendars.calendar.models.ItemMoodAtChart
import java.text.SimpleDateFormat
import org.joda.time.DateTime

class MoodChartDayFragment(
    listener: MoodChartBaseFragment.UpdateDataListener? = null
): MoodChartBaseFragment() {
    // A fragment the system recreates has no listener passed in; its holder is the listener.
    private val dataListener by lazy { listener ?: parentFragment as MoodChartBaseFragment.UpdateDataListener }
    /**
     * The day on screen; loadDay sets it, and the day-step methods and onResume read it.
     */
    private lateinit var currentTime: DateTime
    /**
     * Running sum and count of positive scores, used for the day average and zeroed by resetCounts
     * on each load that finds moods.
     */
    private var moodScoreSum = 0.0f
    private var moodEntryCount = 0

    /**
     * Each period list is indexed by score minus one, so a score of 1 lands at index 0 and a score
     * of 5 at index 4.
     */
    private val morningItems: ArrayList<ItemMoodAtChart> = ArrayList()
    private val noonItems: ArrayList<ItemMoodAtChart> = ArrayList()
    private val afternoonItems: ArrayList<ItemMoodAtChart> = ArrayList()
    private val eveningItems: ArrayList<ItemMoodAtChart> = ArrayList()
    private val nightItems: ArrayList<ItemMoodAtChart> = ArrayList()
    /**
     * Whole-day list that feeds both the pie chart and the unfiltered day list; fillMoodLegend
     * prepares it before counting.
     */
    private val dayItems: ArrayList<ItemMoodAtChart> = ArrayList()
    /**
     * Moves to the next day, e.g. from the 4th to the 5th.
     */
    override fun loadData() {
        val calendar = currentTime.plusDays(1)
        loadDay(calendar)
    }

    /**
     * Moves back one day from the day on screen.
     */
    override fun releaseResources() {
        val calendar = currentTime.minusDays(1)
        loadDay(calendar)
    }

    @SuppressLint("SimpleDateFormat")
    fun loadDay(calendar: DateTime) {
        currentTime = calendar
        // Gives a label such as "05 Mar", in the device's default locale.
        val sdf = SimpleDateFormat("dd MMM")
        val dateLabel = sdf.format(calendar.toDate())
        dataListener.onTimeChanged(dateLabel)

        // One slot per hour, indexed by hourOfDay (0 to 23); the line chart reads the first 24.
        val dataMood = FloatArray(25)
        for (i in dataMood.indices) {
            dataMood[i] = 0.0f
        }

        val dataDayScore = LongArray(25)
        for (i in dataDayScore.indices) {
            dataDayScore[i] = 0L
        }

        val dataHoursCount = IntArray(25)
        for (i in dataHoursCount.indices) {
            dataHoursCount[i] = 0
        }

        // The range runs from midnight of the given day to just before midnight of the next (the
        // query takes both bounds), so only that day's moods come back.
        val startValue = calendar.withTimeAtStartOfDay().millis
        val endValue = calendar.plusDays(1).withTimeAtStartOfDay().millis - 1

        // Nothing loads when the fragment has no context; the results arrive in a callback that
        // updates the views.
        context?.moodHelper()?.getMoodsInRange(requireActivity(), startValue, endValue) { moods ->
            if (moods.isNotEmpty()) {
                dataListener.onDataAvailabilityChanged(true)
                resetCounts()
                fillMoodLegend(dayItems)

                for (mood in moods) {
                    val moodTime = DateTime(mood.moodTime)
                    val hourOfDay = moodTime.hourOfDay

                    // Every mood counts toward its hour, so a score of zero or less pulls that
                    // hour's average down but never reaches the period lists or the day average.
                    dataDayScore[hourOfDay] += mood.moodScores
                    dataHoursCount[hourOfDay] += 1
                    // dayItems runs from the highest score down to the lowest
                    if (mood.moodScores > 0) dayItems[4 - (mood.moodScores-1).toInt()].count++

                    if (mood.moodScores > 0) {
                        moodEntryCount++
                        moodScoreSum += mood.moodScores

                        // Hours 23 and 0 to 5 fall through to night.
                        when (hourOfDay) {
                            in 6..10 -> morningItems[(mood.moodScores-1).toInt()].count++
                            in 11..14 -> noonItems[(mood.moodScores-1).toInt()].count++
                            in 15..18 -> afternoonItems[(mood.moodScores-1).toInt()].count++
                            in 19..22 -> eveningItems[(mood.moodScores-1).toInt()].count++
                            else -> nightItems[(mood.moodScores-1).toInt()].count++
                        }
                    }
                }

                for ((index, score) in dataDayScore.withIndex()) {
                    val count = dataHoursCount[index]
                    if (count != 0) {
                        // For example, scores 4 and 2 at hour 9 give 6 / 2 = 3.0; hours with no
                        // moods stay at 0.
                        dataMood[index] = score / count.toFloat()
                        Log.d("dataHoursCount", "$score: $count")
                    }
                }

                // Only scores that occurred in a period are listed there, while the day list keeps
                // every score.
                binding.rvMorning.adapter = MoodChartAdapter(requireContext(), morningItems.filter { it.count > 0 })
                binding.rvNoon.adapter = MoodChartAdapter(requireContext(), noonItems.filter { it.count > 0 })
                binding.rvAfternoon.adapter = MoodChartAdapter(requireContext(), afternoonItems.filter { it.count > 0 })
                binding.rvEvening.adapter = MoodChartAdapter(requireContext(), eveningItems.filter { it.count > 0 })
                binding.rvNight.adapter = MoodChartAdapter(requireContext(), nightItems.filter { it.count > 0 })
                binding.rvMoodDay.adapter = MoodChartAdapter(requireContext(), dayItems)

                val line = binding.lineChartDay
                setupLineChart(line, dataMood, 24, 4, false)
                val pie = binding.pieChart
                setupPieChart(dayItems, pie)

                // If every mood has a score of zero or less, this is 0 / 0 and gives NaN.
                val moodDuringDayResult = moodScoreSum / moodEntryCount.toFloat()
                val moodDuringDayIcon = binding.imMoodDuringDay
                val moodDuringDayTitle = binding.txtResultMoodDay
                val moodDuringDayResultTxt = binding.txtContentMoodDay
                setMoodAverageView(moodDuringDayResult,moodDuringDayIcon,moodDuringDayTitle,moodDuringDayResultTxt)
            } else {
                dataListener.onDataAvailabilityChanged(false)
            }
        }
    }

    /**
     * Zeroes the day-average counters and passes each of the five period lists to
     * populateMoodIcons before the new moods are counted.
     */
    private fun resetCounts() {
        moodEntryCount = 0
        moodScoreSum = 0.0f
        populateMoodIcons(morningItems)
        populateMoodIcons(noonItems)
        populateMoodIcons(afternoonItems)
        populateMoodIcons(eveningItems)
        populateMoodIcons(nightItems)
    }

    /**
     * Set in onCreateView, so applyTheme and loadDay need the view to exist first.
     */
    private lateinit var binding: FragmentMoodDayBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoodDayBinding.inflate(inflater, container, false)
        val view  = binding.root
            return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads the day last shown, so returning to the screen keeps that day and gets fresh
        // data.
        loadDay(currentTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets currentTime before onResume runs, because that method reads this lateinit field.
        currentTime = DateTime()
        applyTheme()
        refreshNativeAds(binding.flNativeAds)
        loadDay(DateTime())
    }

    /**
     * Reads the dark-theme setting for each view and picks card and text colours to match.
     */
    fun applyTheme() {
        arrayOf(
            binding.flPieChart,
            binding.flLineChart,
            binding.clMoodDuringDay,
            binding.llMoodByTime).forEach {
            it.background?.applyColorFilter(ContextCompat.getColor(requireContext(), if (requireContext().config().isDarkTheme()) R.color.colorCardDark else R.color.colorLight))
        }
        arrayOf(
            binding.txtChartDay,
            binding.txtAllDay,
            binding.txtMoodDuringDay,
            binding.txtTitlePieChart,
            binding.txtResultMoodDay,
            binding.txtMorning,
            binding.txtNoon,
            binding.txtAfternoon,
            binding.txtEvening,
            binding.txtNight).forEach {
            it.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().config().isDarkTheme()) R.color.colorLight else R.color.colorTextDark))
        }
        // The five images run from great to awful, and each takes the icon at the same position in
        // avatarIconIdsAlt.
        if (requireContext().config().showMoodIcons()) {
            var index = 0
            val imageViews = arrayOf(
                binding.imMoodGreat,
                binding.imMoodGood,
                binding.imMoodOkay,
                binding.imMoodBad,
                binding.imMoodAwful
            )
            for (imageView in imageViews) {
                imageView.setImageResource(avatarIconIdsAlt[index])
                index += 1
            }
        }
    }
}
