/*
 * Shows one calendar month of mood entries as a per-day line chart, a pie chart, a whole-month
 * level list, four weekly bar lists and an average mood view. Everything is driven through
 * loadMonth, which stores the month being shown and reports its name to the listener. It then asks
 * the mood helper for entries in that month and fills the views from inside the callback. The
 * holder pages with loadData (forward) and releaseResources (back), each moving one month from
 * currentTime. onViewCreated starts at the current date, and onResume reloads whatever month is
 * stored.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.mood.MoodChartAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentMoodMonthBinding
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.getMoodHelper
import com.daldania.businesscalendars.calendar.helpers.avatarIconIdsAlt
import com.daldania.businesscalendars.calendar.models.ItemMoodAtChart
import java.text.SimpleDateFormat
import org.joda.time.DateTime

class MoodChartMonthFragment(listener: MoodChartBaseFragment.UpdateDataListener? = null) :
    MoodChartBaseFragment() {
    // A fragment the system recreates has no listener passed in; its holder is the listener.
    private val dataListener by lazy { listener ?: parentFragment as MoodChartBaseFragment.UpdateDataListener }
    private lateinit var binding: FragmentMoodMonthBinding

    /**
     * Running total and number of entries for the loaded month; both are reset each time a
     * non-empty result arrives, and their ratio is the average shown.
     */
    private var moodScoreSum = 0f
    private var moodCount = 0
    /**
     * Month on display. It is set in onViewCreated and read by loadData, releaseResources and
     * onResume, so those must not run before the view exists.
     */
    private lateinit var currentTime: DateTime

    /**
     * Week lists are indexed by mood level minus one, while monthMoods below is indexed in
     * reverse, from level 5 down to level 1.
     */
    private var firstWeekMoods = arrayListOf<ItemMoodAtChart>()
    private var secondWeekMoods = arrayListOf<ItemMoodAtChart>()
    private var thirdWeekMoods = arrayListOf<ItemMoodAtChart>()
    private var fourthWeekMoods = arrayListOf<ItemMoodAtChart>()
    private var monthMoods = arrayListOf<ItemMoodAtChart>()

    /**
     * Pages forward: the new month is one month after the one shown.
     */
    override fun loadData() {
        //need to switch to next month from current display month -> plus(month:+1)
        val time = (currentTime.plusMonths(1))
        loadMonth(time)
    }

    /**
     * Pages backward: the new month is one month before the one shown.
     */
    override fun releaseResources() {
        //need to switch to previous month from current display month -> plus(month:-1)
        val time = (currentTime.plusMonths(-1))
        loadMonth(time)
    }

    @SuppressLint("SimpleDateFormat")
    fun loadMonth(time: DateTime) {
        // Captures the binding in use when the query starts, so the callback draws into that view
        // set.
        val binding = this.binding

        // Stored before the query, so later paging steps from this month even when it has no
        // entries.
        this.currentTime = time
        val DATE_FORMAT = "MMMM"
        val dateFormat = SimpleDateFormat(DATE_FORMAT)
        dataListener.onTimeChanged(dateFormat.format(time.toDate()))


        // One slot per possible day, index = day of month minus one. Days with no entries keep 0
        // in all three arrays.
        val dataMood = floatArrayOf(
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f
        )
        val dataMoodScore = intArrayOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0
        )
        val dataDayCount = intArrayOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0
        )

        //first day of the month, 00:00:00
        val startOfMonth = time.withDayOfMonth(1).withTimeAtStartOfDay().millis
        //just before the first day of the next month, 00:00:00
        val endOfMonth = time.plusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay().millis - 1

        // The range is the whole month, from its first millisecond to one millisecond before the
        // next month starts. If the fragment has no context, nothing is queried or drawn.
        context?.getMoodHelper()
            ?.getMoodsInRange(requireActivity(), startOfMonth, endOfMonth) { moods ->
                if (moods.isNotEmpty()) {
                    dataListener.onDataAvailabilityChanged(true)
                    // Week lists are rebuilt through populateMoodIcons before counting, so counts
                    // from an earlier month are not carried over.
                    clearWeekLists()
                    fillMoodLegend(monthMoods)
                    moodCount = 0
                    moodScoreSum = 0f
                    moods.forEach { entry ->
                        moodCount++
                        moodScoreSum += entry.moodScores.toFloat()
                        val instant: DateTime = DateTime(entry.moodTime)

                        //fill in month statistic
                        val currentDayOfMonth = instant.dayOfMonth
                        // Adds this entry's score to its day and counts it, so the day can later
                        // be averaged.
                        val currentMood = dataMoodScore[currentDayOfMonth - 1]
                        dataMoodScore[currentDayOfMonth - 1] = currentMood + entry.moodScores.toInt()
                        dataDayCount[currentDayOfMonth - 1]++

                        val moodLevel = entry.moodScores.toInt()
                        // monthMoods is filled in reverse order: level 5 goes to index 4 - 4 = 0,
                        // and level 1 goes to index 4. Scores must lie between 1 and 5, or this
                        // and the week lists index out of range.
                        var moodScore = moodLevel -1;
                        monthMoods[4 - (moodScore)].count = monthMoods[4 - moodScore].count + 1

                        val currentDay = instant.dayOfMonth
                        // Days 1–7, 8–14 and 15–21 form the first three weeks. The fourth bucket
                        // takes day 22 to the month's end, which can be up to ten days.
                        if (currentDay in 1 until 8) {
                            //first week
                            firstWeekMoods[moodLevel - 1].count =
                                firstWeekMoods[moodLevel - 1].count + 1
                        } else if (currentDay in 8 until 15) {
                            //second week
                            secondWeekMoods[moodLevel - 1].count =
                                secondWeekMoods[moodLevel - 1].count + 1
                        } else if (currentDay in 15 until 22) {
                            //third week
                            thirdWeekMoods[moodLevel - 1].count =
                                thirdWeekMoods[moodLevel - 1].count + 1
                        } else {
                            //other days
                            fourthWeekMoods[moodLevel - 1].count =
                                fourthWeekMoods[moodLevel - 1].count + 1
                        }


                    }

                    //loop to assign mood score for each day or set 0 if there are no entry
                    var j = 0
                    // Turns each day's sum into a mean. For example, day 3 with scores 4 and 2
                    // gives dataMoodScore[2] = 6 and dataDayCount[2] = 2, so dataMood[2] = 3.0. j
                    // must advance in both branches to stay in step with i.
                    for (i in dataMoodScore) {
                        val dayScoreCount = dataDayCount[j]
                        if (dayScoreCount != 0) {
                            dataMood[j++] = (i.toFloat() / dayScoreCount)
                        } else {
                            j++
                        }
                    }

                    //show mood bar charts for each week
                    binding.recyclerSecond.adapter = MoodChartAdapter(requireContext(), firstWeekMoods.filterTo(ArrayList()) { entry -> entry.count > 0})
                    binding.recyclerThird.adapter = MoodChartAdapter(requireContext(), secondWeekMoods.filterTo(ArrayList()) { entry -> entry.count > 0})
                    binding.recyclerFourth.adapter = MoodChartAdapter(requireContext(), thirdWeekMoods.filterTo(ArrayList()) { entry -> entry.count > 0})
                    binding.recyclerFifth.adapter = MoodChartAdapter(requireContext(), fourthWeekMoods.filterTo(ArrayList()) { entry -> entry.count > 0})
                    //whole month list
                    binding.recyclerFirst.adapter = MoodChartAdapter(requireContext(), monthMoods)

                    // All 31 slots are always passed, so shorter months plot their missing days as
                    // 0.
                    setupLineChart(
                        binding.lineChart,
                        dataMood,
                        31,
                        5
                    )

                    //show mood pie chart
                    setupPieChart(monthMoods, binding.pieChart)
                    // moodCount is at least 1 here because the list is non-empty, so this division
                    // is defined.
                    val monthMoodScore = moodScoreSum / moodCount
                    setMoodAverageView(
                        monthMoodScore,
                        binding.imageThird,
                        binding.textSecond,
                        binding.textFourth
                    )


                } else {
                    // Only availability is reported. The charts are not cleared, so earlier
                    // content can remain in the views.
                    dataListener.onDataAvailabilityChanged(false)
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentMoodMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored month whenever the fragment resumes, so entries changed on another
        // screen are shown.
        loadMonth(currentTime)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts at the current date, so a recreated view does not keep the month
        // that was being paged.
        currentTime = DateTime()
        refreshNativeAds(binding.frameFirst)

        applyThemeColors()

        // The four weekly headers are this string followed by 1 to 4.
        val week = getString(R.string.E1)
        binding.textSixth.text = "$week 1"
        binding.textSeventh.text = "$week 2"
        binding.textEighth.text = "$week 3"
        binding.textNinth.text = "$week 4"

        loadMonth(currentTime)



    }


    /**
     * Picks one of two color resources for each background and label, depending on
     * isUsingDarkTheme. Custom icons replace five images only when isCustomIconsEnabled is set.
     */
    fun applyThemeColors() {
        val views =  arrayOf(
            binding.frameThird,
            binding.frameSecond,
            binding.constraintLayout,
            binding.linearLayout
        )
        for (view in views) {
            view.background?.applyColorFilter(ContextCompat.getColor(requireContext(), if (requireContext().getConfig().isUsingDarkTheme()) R.color.G else R.color.C))
        }

        val textLabels = arrayOf(
            binding.textThird,
            binding.textFirst,
            binding.textThird,
            binding.textTenth,
            binding.textSecond,
            binding.textSixth,
            binding.textSeventh,
            binding.textEighth,
            binding.textNinth,
        )
        for (label in textLabels) {
            label.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().getConfig().isUsingDarkTheme()) R.color.C else R.color.Q))
        }

        if (requireContext().getConfig().isCustomIconsEnabled()) {
            val imageViews = arrayOf(
                binding.imageFifth,
                binding.imageFirst,
                binding.imageFourth,
                binding.imageSecond,
                binding.imageFirst
            )
            // Expects avatarIconIdsAlt to return at least five icon ids, one per view.
            for (i in 0 until 5) {
                imageViews[i].setImageResource(avatarIconIdsAlt[i])
            }
        }


    }

    /**
     * Runs populateMoodIcons on each of the four week lists. monthMoods is handled separately by
     * fillMoodLegend in loadMonth.
     */
    private fun clearWeekLists() {
        populateMoodIcons(firstWeekMoods)
        populateMoodIcons(secondWeekMoods)
        populateMoodIcons(thirdWeekMoods)
        populateMoodIcons(fourthWeekMoods)
    }

}
