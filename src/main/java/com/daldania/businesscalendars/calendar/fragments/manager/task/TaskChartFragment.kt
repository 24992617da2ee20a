/*
 * Loads the tasks of one month, sorts them by start time and shows them three ways: a line chart
 * of counts per day, a pie chart of totals, and a list of day groups for one chosen category.
 * Every task falls into exactly one category: completed; incomplete if its start has already
 * passed; otherwise not started. onResume triggers loadMonthEvents, which posts to the UI thread
 * and calls loadChartData; that runs updateLineChart, updatePieChart and buildChartItems in that
 * order. The three item lists and currentViewType are shared state: buildChartItems fills the
 * lists, and updateViewType shows one of them. Taps on the count labels, on a pie slice or on a
 * list row all feed back into updateViewType or the listener.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.App
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.TaskActivity
import com.daldania.businesscalendars.calendar.adapters.manager.task.TaskChartDataAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskChartBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.getTimestampFromDayCode
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.TaskChartDataItem
import org.joda.time.DateTime

/**
 * Screen for one month's task statistics. It also acts as the listener of the TaskChartDataAdapter
 * it creates, so a row tap comes back through onDataItemClick and is passed on to listener.
 */
class TaskChartFragment(time: DateTime = DateTime(), private val adManager: AdManager? = null, dataListener: TaskChartDataListener? = null) : Fragment(), TaskChartDataAdapter.TaskChartDataListener {
    // The month is kept in the arguments, which the system hands back to a fragment it recreates;
    // such a fragment has no listener passed in, and its activity is the listener.
    init { arguments = Bundle().apply { putLong("time", time.millis) } }
    /**
     * Read from the arguments on first use, so it returns the same month whether the fragment was
     * built directly or recreated with only its arguments.
     */
    private val time by lazy { DateTime(requireArguments().getLong("time")) }
    /**
     * Falls back to the host activity, cast on first use. If no listener was passed in, the
     * activity must implement TaskChartDataListener, or that cast throws ClassCastException the
     * first time a row is tapped.
     */
    private val listener by lazy { dataListener ?: activity as TaskChartDataListener }
    private lateinit var binding: FragmentTaskChartBinding
    /**
     * Day groups per category, rebuilt by buildChartItems on each load and handed to
     * TaskChartDataAdapter by updateViewType. The adapter receives these same list objects, so
     * clearing or refilling them changes what it holds.
     */
    private val completedItems = ArrayList<TaskChartDataItem>()
    private val incompleteItems = ArrayList<TaskChartDataItem>()
    private val notStartItems = ArrayList<TaskChartDataItem>()

    interface TaskChartDataListener {
        fun onDataItemSelected(dataItem: TaskChartDataItem)
    }

    /**
     * Category codes passed to updateViewType. currentViewType holds one of these, or -1 when no
     * category is shown yet.
     */
    private val completedType = 2
    private val incompleteType = 1
    private var notStartType = 0

    /**
     * True after the last finished load found no tasks for the month. It stays false until a load
     * has finished.
     */
    private var noData = false
    /**
     * Guards updateViewType against redoing the same category; -1 forces the next call to rebuild
     * the list and the styling.
     */
    private var currentViewType = -1

    /**
     * Reloads on every resume, not only the first. A task added or edited in TaskActivity
     * therefore shows up when the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        loadMonthEvents(time)
    }

    /**
     * Emptying the lists and resetting currentViewType ensures the first updateViewType after a
     * new attach is not skipped as a repeat.
     */
    override fun onDetach() {
        super.onDetach()
        completedItems.clear()
        incompleteItems.clear()
        notStartItems.clear()
        currentViewType = -1
    }

    /**
     * The row position is ignored; only the item itself goes to the listener.
     */
    override fun onDataItemClick(dataItem: TaskChartDataItem, pos: Int) {
        listener.onDataItemSelected(dataItem)
    }

    /**
     * Reports the outcome of the most recent load. Because the load finishes asynchronously on the
     * UI thread, a call made right after onResume can still see the previous value.
     */
    fun getNoData(): Boolean {
        return noData
    }

    /**
     * Fetches all events in the month of targetMonthDateTime, keeps only tasks, and then, on the
     * UI thread, either fills the charts or shows the no-data card. Exceptions are printed and
     * swallowed at both levels, so a failed load leaves the views as they were.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun loadMonthEvents(targetMonthDateTime: DateTime) {
        val currentDateTime = DateTime()
        val checkDateTime = targetMonthDateTime
        // True when the target month is the current month or later. With the current month being
        // month 5 of year Y, a target in month 5 through 12 of Y, or any month of a later year,
        // passes; month 4 of Y does not.
        binding.txtNewTask.f(checkDateTime.year > currentDateTime.year || (checkDateTime.year == currentDateTime.year && checkDateTime.monthOfYear >= currentDateTime.monthOfYear))
        // Start is midnight on the 1st of the target month; end is midnight on the 1st of the
        // following month. Both go to getEvents as epoch seconds.
        val startOfTargetMonth = targetMonthDateTime.withDayOfMonth(1).withTime(0, 0, 0, 0)
        val endOfTargetMonth = targetMonthDateTime.plusMonths(1).withDayOfMonth(1).withTime(0, 0, 0, 0)
        try {
            // Non-task events are dropped before anything touches the views, so all counts and
            // lists below reflect tasks only.
            EventsHelper(requireContext()).getEvents(startOfTargetMonth.toEpochSeconds(), endOfTargetMonth.toEpochSeconds()) { events ->
                val listTask = ArrayList<Event>()
                for (i in events) {
                    if (i.isTask()) {
                        listTask.add(i)
                    }
                }

                // All view changes happen inside this posted block. If the fragment is no longer
                // attached, activity is null and nothing is updated, not even noData.
                activity?.runOnUiThread {
                    try {
                        val haveData = listTask.isNotEmpty()
                        if (haveData) {
                            binding.linearData.beVisible()
                            binding.cardNoDataChart.a()

                            // Sorts the list in place by start time. buildChartItems relies on
                            // this order: it merges only neighbouring tasks that fall on the same
                            // day.
                            if (listTask.size > 1) {
                                listTask.sortBy { it.startTS }
                            }
                            loadChartData(listTask)

                        } else {
                            binding.cardNoDataChart.beVisible()
                            binding.linearData.a()
                        }
                        // Set only after the views are switched, and only if no exception was
                        // thrown above it.
                        noData = !haveData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scales both axes by the same factor. updateViewType uses 1.2 for the selected category's
     * label and value and 1 for the other two.
     */
    private fun setViewScale(v: View, scale: Float) {
        v.scaleX = scale
        v.scaleY = scale
    }

    /**
     * binding is assigned only here; every other method reads it without a check, so none of them
     * may run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTaskChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Applies light or dark colors from config().isDarkTheme() to the cards, the chart containers
     * and the titles, then wires up the click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            binding.cardNoDataChart.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
                )
            )

            binding.txtNoDataChart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A container without a background is simply skipped by the safe call, not treated as an
        // error.
        binding.layoutLineChart.background?.applyColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )

        binding.layoutPieChart.background?.applyColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )


        binding.layoutPieChart.background?.applyColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )
        binding.layoutTaskData.background?.applyColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )



        binding.txtLineChartTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )

        binding.txtPieChartTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        binding.txtChartTypeTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )

        // Runs once per view creation. Nothing here loads data; that waits until onResume.
        setupClickListeners()
    }

    /**
     * Each count label logs its own event name and then switches the detail list to its category.
     * The new-task label opens TaskActivity instead.
     */
    private fun setupClickListeners() {
        binding.txtCountTaskNotStart.setOnClickListener {
            requireContext().logEvent("TASK_CHART_NOT_START")
            updateViewType(notStartType)

            // Posting defers the scroll until after the current UI work, so it runs after
            // updateViewType has swapped the list content.
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        binding.txtCountTaskInComplete.setOnClickListener {
            requireContext().logEvent("TASK_CHART_INCOMPLETE")
            updateViewType(incompleteType)

            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        binding.txtCountTaskCompleted.setOnClickListener {
            requireContext().logEvent("TASK_CHART_COMPLETED")

            updateViewType(completedType)

            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        binding.txtNewTask.setOnClickListener {
            requireContext().logEvent("TASK_CHART_ADD_NEW_TASK")
            openTaskActivity()
        }
    }

    /**
     * Opens TaskActivity to create a task, passing as its start timestamp the value
     * getTimestampFromDayCode gives for this fragment's month time.
     */
    private fun openTaskActivity() {
        val intent = Intent(requireContext(), TaskActivity::class.java)
        val code = Formatter.getDayCode(time)
        intent.putExtra("new_event_start_ts", requireContext().getTimestampFromDayCode(code, true))
        intent.putExtra("new_event_set_hour_duration", true)
        startActivity(intent)
    }

    /**
     * Counts tasks per day of month in each category and draws three lines, one point per array
     * index.
     */
    private fun updateLineChart(listTask: ArrayList<Event>) {
        // Sorts in place again. The list is the same object loadMonthEvents already sorted, so
        // later steps see the same order.
        if (listTask.size > 1) {
            listTask.sortBy { it.startTS }
        }

        // Task counts per day of month, indexed by the day number
        val taskDataCompleted = LineData()
        // Size 32 allows direct indexing by dayOfMonth, from 1 to 31; index 0 is never
        // incremented, so the first point of each line is always zero.
        val completedTaskCountByDay = IntArray(32)

        val taskDataInComplete = LineData()
        val overdueCountByDay = IntArray(32)

        val taskDataNotStart = LineData()
        val notStart = IntArray(32)

        for (i in listTask) {
            val dateTime = DateTime(i.startTS * 1000)
            val day = dateTime.dayOfMonth

            // The order of the checks decides the category: a completed task counts as completed
            // even if its start has passed. Example: two tasks starting on day 3, one completed
            // and one with a past start, give completedTaskCountByDay[3] = 1 and
            // overdueCountByDay[3] = 1. updatePieChart and buildChartItems use the same rule;
            // change all three together.
            when {
                i.isTaskCompleted() -> {
                    completedTaskCountByDay[day]++
                }

                // startTS is in seconds, so it is multiplied by 1000 before the comparison with
                // currentTimeMillis.
                i.startTS * 1000 < System.currentTimeMillis() -> {
                    overdueCountByDay[day]++
                }

                else -> {
                    notStart[day]++
                }
            }
        }

        // Chart background follows the theme, using the same pair of colors as the card containers
        // in onViewCreated.
        binding.lineChart.description.setEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )

        // Both y axes get identical calls. All three line sets are attached to the left axis
        // through setAxisDependency.
        val rightAxis: YAxis = binding.lineChart.axisRight
        rightAxis.G(true)
        rightAxis.h(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        rightAxis.C(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        rightAxis.E(0.0F)
        rightAxis.I(1.0F)
        rightAxis.e0(Color.RED)


        val leftAxis: YAxis = binding.lineChart.axisLeft
        leftAxis.G(true)
        leftAxis.h(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        leftAxis.C(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        leftAxis.E(0.0F)
        leftAxis.I(1.0F)
        leftAxis.e0(Color.RED)


        // Day numbers run along the bottom. The three line sets share this axis, so a day has the
        // same x position in each.
        val xAxis: XAxis = binding.lineChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.E(1.0F)
        xAxis.I(2.0F)
        xAxis.J(31)
        xAxis.h(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        xAxis.C(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.C else com.daldania.businesscalendars.calendar.R.color.Q
            )
        )
        xAxis.G(false)

        binding.lineChart.f(1500, Easing.EasingOption.EaseInOutQuad)

        // Sets are added in the order not started, overdue, completed, which is also the order in
        // which they are drawn.
        val lineData = LineData()
        lineData.a(createUpcomingLineSet(taskDataNotStart, notStart) as ILineDataSet)
        lineData.a(createOverdueLineSet(taskDataInComplete, overdueCountByDay) as ILineDataSet)
        lineData.a(createCompletedLineSet(taskDataCompleted, completedTaskCountByDay) as ILineDataSet)

        xAxis.D(lineData.n() + 1.25F)

        // setData replaces any chart from an earlier load. invalidate then forces a redraw with
        // the new data.
        binding.lineChart.setData(lineData)
        binding.lineChart.getLegend().setEnabled(false)
        binding.lineChart.invalidate()
    }

    /**
     * The three updates share listTask, and updateLineChart sorts it in place before the other two
     * read it.
     */
    private fun loadChartData(listTask: ArrayList<Event>) {
        Log.d("getTask", listTask.size.toString())

        updateLineChart(listTask)
        updatePieChart(listTask)
        buildChartItems(listTask)
    }

    /**
     * Builds the not-started line from the per-day counts, styled and colored from one color
     * resource.
     */
    private fun createUpcomingLineSet(taskData: LineData, data: IntArray): DataSet<*> {

        val upcomingEntries = ArrayList<Entry?>()
        // Each array index becomes one point with x equal to the day and y equal to the count,
        // giving 32 points. For example, notStart[3] = 2 becomes Entry(3f, 2f).
        for ((dayOfMonth, count) in data.withIndex()) {
            upcomingEntries.add(Entry(dayOfMonth.toFloat(), count.toFloat()))
        }

        val dataSetUpcoming = LineDataSet(upcomingEntries, "")
        dataSetUpcoming.h1(2.5f)
        dataSetUpcoming.j1(false)
        try {
            dataSetUpcoming.T0(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.f
                )
            )
            dataSetUpcoming.g1(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.f
                )
            )
        } catch (e: Exception) {
            // If the color lookup throws, only this one setter gets the parsed fallback color.
            dataSetUpcoming.T0(
                Color.parseColor("#C36588")
            )
        }

        dataSetUpcoming.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        dataSetUpcoming.V0(false)
        dataSetUpcoming.d1(false)
        dataSetUpcoming.setAxisDependency(YAxis.AxisDependency.LEFT)

        taskData.a(dataSetUpcoming)
        return dataSetUpcoming
    }


    /**
     * Same construction as createUpcomingLineSet, for the overdue counts and their own color
     * resource.
     */
    private fun createOverdueLineSet(taskData: LineData, data: IntArray): DataSet<*> {
        val overdueEntries = ArrayList<Entry?>()
        for ((dayOfMonth, count) in data.withIndex()) {
            overdueEntries.add(Entry(dayOfMonth.toFloat(), count.toFloat()))
        }

        val dataSetCompleted = LineDataSet(overdueEntries, "")
        dataSetCompleted.h1(2.5f)
        dataSetCompleted.j1(false)
        try {
            dataSetCompleted.T0(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.e
                )
            )
            dataSetCompleted.g1(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.e
                )
            )
        } catch (e: Exception) {
            dataSetCompleted.T0(
                Color.parseColor("#C36588")
            )
        }
        dataSetCompleted.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        dataSetCompleted.V0(false)
        dataSetCompleted.d1(false)
        dataSetCompleted.setAxisDependency(YAxis.AxisDependency.LEFT)

        taskData.a(dataSetCompleted)
        return dataSetCompleted
    }


    /**
     * Same construction as the other two line builders, for the completed counts. Unlike them, it
     * also parses a fallback color into both color setters.
     */
    private fun createCompletedLineSet(taskData: LineData, data: IntArray): DataSet<*> {

        val completedEntries = ArrayList<Entry?>()
        for ((dayOfMonth, count) in data.withIndex()) {
            completedEntries.add(Entry(dayOfMonth.toFloat(), count.toFloat()))
        }

        val dataSetNotStart = LineDataSet(completedEntries, "")

        dataSetNotStart.i1()
        dataSetNotStart.h1(2.5f)
        dataSetNotStart.j1(false)
        try {
            dataSetNotStart.T0(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.d
                )
            )
            dataSetNotStart.g1(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.d
                )
            )
        } catch (e: Exception) {
            dataSetNotStart.g1(
                Color.parseColor("#60A98F")
            )
            dataSetNotStart.T0(
                Color.parseColor("#60A98F")
            )
        }

        dataSetNotStart.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        dataSetNotStart.V0(false)
        dataSetNotStart.setAxisDependency(YAxis.AxisDependency.LEFT)

        taskData.a(dataSetNotStart)
        return dataSetNotStart
    }

    /**
     * Shows the total number of tasks in the center and one slice per non-empty category. It fills
     * the three count labels and makes a slice tap switch the detail list.
     */
    private fun updatePieChart(listTask: ArrayList<Event>) {
        binding.pieChart.setRotationEnabled(true)
        binding.pieChart.setRotationAngle(90f)
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.description.setEnabled(false)
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.setHoleRadius(40f)
        binding.pieChart.setTransparentCircleAlpha(0)
        // The center shows the absolute task total, while the slices show percentages.
        binding.pieChart.setCenterText(listTask.size.toString())
        binding.pieChart.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config().isDarkTheme()) com.daldania.businesscalendars.calendar.R.color.G else com.daldania.businesscalendars.calendar.R.color.C
            )
        )
        binding.pieChart.setCenterTextSize(25f)
        binding.pieChart.getLegend().setEnabled(false)
        binding.pieChart.g(1500, Easing.EasingOption.EaseInOutQuad)
        binding.pieChart.setDrawMarkers(false)

        // Looks up the center font only while attached; otherwise the call is skipped and the
        // default stays.
        if (context != null) {
            binding.pieChart.setCenterTextTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    com.simplemobiletools.commons.R.font.a
                )
            )
        }

        var incompleteCount = 0
        var completedCount = 0
        var notStartCount = 0

        // Same three-way classification as updateLineChart, counted over the whole month instead
        // of per day.
        for (i in listTask) {
            when {
                i.isTaskCompleted() -> {
                    completedCount++
                }

                i.startTS * 1000 < System.currentTimeMillis() -> {
                    incompleteCount++
                }

                else -> {
                    notStartCount++
                }
            }
        }

        val entries = ArrayList<PieEntry>()
        val data = ArrayList<Float>()

        // Empty categories get no slice, so slice indices shift. With not started 0, incomplete 2
        // and completed 3, data is [2, 3] and index 0 is the incomplete slice.
        if (notStartCount > 0) {
            data.add(notStartCount.toFloat())
        }

        if (incompleteCount > 0) {
            data.add(incompleteCount.toFloat())
        }

        if (completedCount > 0) {
            data.add(completedCount.toFloat())
        }

        // Each slice carries its index so a selection can be mapped back to its color
        for ((i, item) in data.withIndex()) {
            entries.add(PieEntry(item, i))
        }

        // The labels show all three counts, zeros included, even when a category has no slice.
        binding.txtValueTaskCompleted.text = "$completedCount"
        binding.txtValueTaskNotStart.text = "$notStartCount"
        binding.txtValueTaskInComplete.text = "$incompleteCount"

        val dataSet = PieDataSet(entries, "")
        dataSet.e1(2.0f)
        dataSet.W0(10f)
        val colorListData = ArrayList<Int>()

        // Colors are added under the same conditions and in the same order as the slice values, so
        // the color at index i belongs to slice i.
        if (notStartCount > 0) {
            try {
                colorListData.add(
                    ContextCompat.getColor(
                        requireContext(),
                        com.daldania.businesscalendars.calendar.R.color.f
                    )
                )
            } catch (e: Exception) {
                colorListData.add(
                    Color.parseColor("#C36588")
                )
            }
        }

        if (incompleteCount > 0) {
            try {
                colorListData.add(
                    ContextCompat.getColor(
                        requireContext(),
                        com.daldania.businesscalendars.calendar.R.color.e
                    )
                )
            } catch (e: Exception) {
                colorListData.add(
                    Color.parseColor("#F0B539")
                )
            }
        }

        if (completedCount > 0) {
            try {
                colorListData.add(
                    ContextCompat.getColor(
                        requireContext(),
                        com.daldania.businesscalendars.calendar.R.color.d
                    )
                )
            } catch (e: Exception) {
                colorListData.add(
                    Color.parseColor("#60A98F")
                )
            }
        }

        dataSet.U0(colorListData)
        val pieData = PieData(dataSet)
        // Together with setUsePercentValues(true), slice labels become shares of the total. Counts
        // of 2 and 3 are shown as 40% and 60%.
        pieData.setValueFormatter(PercentFormatter())
        try {
            pieData.v(
                ContextCompat.getColor(
                    requireContext(),
                    com.daldania.businesscalendars.calendar.R.color.C
                )
            )
        } catch (e: Exception) {
            pieData.v(
                Color.parseColor("#FFFFFF")
            )
        }
        binding.pieChart.setData(pieData)
        binding.pieChart.invalidate()

        // Finds the tapped slice's color by its stored index and compares it with the three
        // category colors to decide which list to show.
        binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                try {
                    val sliceColors = dataSet.z()
                    val type = e?.data?.a()
                    val selectedColor = sliceColors[type!!] as Int?

                    val completedColor =
                        ContextCompat.getColor(
                            requireContext(),
                            com.daldania.businesscalendars.calendar.R.color.d
                        )
                    val inCompleteColor =
                        ContextCompat.getColor(
                            requireContext(),
                            com.daldania.businesscalendars.calendar.R.color.e
                        )
                    val notStartColor =
                        ContextCompat.getColor(
                            requireContext(),
                            com.daldania.businesscalendars.calendar.R.color.f
                        )

                    // The checks run in the order completed, incomplete, not started, and the
                    // first match wins. A color that matches none of the three changes nothing.
                    if (selectedColor != null && selectedColor == completedColor) {
                        updateViewType(completedType)

                    } else if (selectedColor != null && selectedColor == inCompleteColor) {
                        updateViewType(incompleteType)

                    } else if (selectedColor != null && selectedColor == notStartColor) {
                        updateViewType(notStartType)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onNothingSelected() {}
        })
    }

    /**
     * Turns the sorted tasks into per-category day groups with counts, then picks a category to
     * show. Example: day 3 completed, day 3 completed, day 3 not started, day 4 completed gives
     * completed [day 3: 2, day 4: 1] and not started [day 3: 1].
     */
    private fun buildChartItems(listTask: ArrayList<Event>) {
        completedItems.clear()
        incompleteItems.clear()
        notStartItems.clear()

        var previousDateTime: DateTime? = null

        for (i in listTask) {
            val dateTime = DateTime(i.startTS * 1000)
            val dateTimeNaturalDay = dateTime.withTime(0, 0, 0, 0)
            val eventTimeMillis = i.startTS.times(1000)

            // The first task, or the first task of a new day, always opens a new group in its own
            // category.
            if (previousDateTime == null || previousDateTime != dateTimeNaturalDay) {
                when {
                    i.isTaskCompleted() -> {
                        completedItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                    }

                    eventTimeMillis < System.currentTimeMillis() -> {
                        incompleteItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                    }

                    else -> {
                        notStartItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                    }
                }
                previousDateTime = dateTimeNaturalDay

            } else {
                // Same day as the previous task: it adds to the category's last group if that
                // group is for this day, otherwise it opens a new one. This works only because the
                // list is sorted by start time.
                when {
                    i.isTaskCompleted() -> {
                        if (completedItems.isNotEmpty()) {
                            if (completedItems.last().dateTime == previousDateTime) {
                                val lastItem = completedItems.last()
                                lastItem.count = lastItem.count + 1
                            } else {
                                completedItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                            }

                        } else {
                            completedItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                        }
                    }

                    eventTimeMillis < System.currentTimeMillis() -> {
                        if (incompleteItems.isNotEmpty()) {
                            if (incompleteItems.last().dateTime == previousDateTime) {
                                val lastItem = incompleteItems.last()
                                lastItem.count = lastItem.count + 1
                            } else {
                                incompleteItems.add(
                                    TaskChartDataItem(dateTimeNaturalDay, 1)
                                )
                            }

                        } else {
                            incompleteItems.add(
                                TaskChartDataItem(dateTimeNaturalDay, 1)
                            )
                        }
                    }

                    else -> {
                        if (notStartItems.isNotEmpty()) {
                            if (notStartItems.last().dateTime == previousDateTime) {
                                val lastItem = notStartItems.last()
                                lastItem.count = lastItem.count + 1
                            } else {
                                notStartItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                            }

                        } else {
                            notStartItems.add(TaskChartDataItem(dateTimeNaturalDay, 1))
                        }
                    }
                }
                previousDateTime = dateTimeNaturalDay
            }
        }

        // Reset so that the updateViewType call below always rebuilds, even if the chosen category
        // equals the one shown before. Preference order is not started, then incomplete, then
        // completed; with all three empty, the not-started empty message is shown.
        currentViewType = -1
        when {
            notStartItems.size > 0 -> {
                updateViewType(notStartType)
            }

            incompleteItems.size > 0 -> {
                updateViewType(incompleteType)
            }

            completedItems.size > 0 -> {
                updateViewType(completedType)
            }

            else -> {
                updateViewType(notStartType)
            }
        }
    }

    /**
     * Shows the list for one category, or a category-specific empty message, and sets the title.
     * The chosen category's label gets its own drawable, a different font resource and the 1.2
     * scale; the other two get their plain drawables and scale 1.
     */
    private fun updateViewType(type: Int) {
        // Repeated taps on the already shown category do nothing. A category whose items changed
        // needs currentViewType reset first, as buildChartItems does.
        if (type == currentViewType) return
        currentViewType = type

        if ((type == completedType)) {
            if (completedItems.size > 0) {
                binding.rcvTypeTaskData.beVisible()
                binding.txtChartTypeNoData.a()
                // A fresh adapter is created on every switch, with this fragment as its click
                // listener, so row taps reach onDataItemClick.
                binding.rcvTypeTaskData.adapter = TaskChartDataAdapter(requireContext(), completedItems, this)

            } else {
                binding.rcvTypeTaskData.a()
                binding.txtChartTypeNoData.beVisible()
                binding.txtChartTypeNoData.text = getString(com.daldania.businesscalendars.calendar.R.string.L0)
            }

            binding.txtChartTypeTitle.text = getString(com.daldania.businesscalendars.calendar.R.string.q1)
            binding.txtCountTaskNotStart.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.W,
                0,
                0
            );
            binding.txtCountTaskNotStart.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskNotStart, 1f)
            setViewScale(binding.txtValueTaskNotStart, 1f)

            binding.txtCountTaskInComplete.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.U,
                0,
                0
            );
            binding.txtCountTaskInComplete.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskInComplete, 1f)
            setViewScale(binding.txtValueTaskInComplete, 1f)

            binding.txtCountTaskCompleted.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.T,
                0,
                0
            );
            binding.txtCountTaskCompleted.typeface = ResourcesCompat.getFont(App.context!!, R.font.b)
            setViewScale(binding.txtCountTaskCompleted, 1.2f)
            setViewScale(binding.txtValueTaskCompleted, 1.2f)

        } else if ((type == incompleteType)) {
            // Same layout changes as the completed branch, with the incomplete list, its own
            // strings and its own drawables.
            if (incompleteItems.size > 0) {
                binding.rcvTypeTaskData.beVisible()
                binding.txtChartTypeNoData.a()
                binding.rcvTypeTaskData.adapter = TaskChartDataAdapter(requireContext(), incompleteItems, this)

            } else {
                binding.rcvTypeTaskData.a()
                binding.txtChartTypeNoData.beVisible()
                binding.txtChartTypeNoData.text = getString(com.daldania.businesscalendars.calendar.R.string.M0)
            }

            binding.txtChartTypeTitle.text = getString(com.daldania.businesscalendars.calendar.R.string.r1)
            binding.txtCountTaskNotStart.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.W,
                0,
                0
            );
            binding.txtCountTaskNotStart.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskNotStart, 1f)
            setViewScale(binding.txtValueTaskNotStart, 1f)

            binding.txtCountTaskInComplete.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.V,
                0,
                0
            );
            binding.txtCountTaskInComplete.typeface = ResourcesCompat.getFont(App.context!!, R.font.b)
            setViewScale(binding.txtCountTaskInComplete, 1.2f)
            setViewScale(binding.txtValueTaskInComplete, 1.2f)

            binding.txtCountTaskCompleted.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.S,
                0,
                0
            );
            binding.txtCountTaskCompleted.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskCompleted, 1f)
            setViewScale(binding.txtValueTaskCompleted, 1f)

        } else if ((type == notStartType)) {
            // Same pattern for not started. This branch also handles the case where every category
            // is empty.
            if (notStartItems.size > 0) {
                binding.rcvTypeTaskData.beVisible()
                binding.txtChartTypeNoData.a()
                binding.rcvTypeTaskData.adapter = TaskChartDataAdapter(requireContext(), notStartItems, this)

            } else {
                binding.rcvTypeTaskData.a()
                binding.txtChartTypeNoData.beVisible()
                binding.txtChartTypeNoData.text = getString(com.daldania.businesscalendars.calendar.R.string.N0)
            }

            binding.txtChartTypeTitle.text = getString(com.daldania.businesscalendars.calendar.R.string.s1)

            binding.txtCountTaskNotStart.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.X,
                0,
                0
            );
            binding.txtCountTaskNotStart.typeface = ResourcesCompat.getFont(App.context!!, R.font.b)
            setViewScale(binding.txtCountTaskNotStart, 1.2f)
            setViewScale(binding.txtValueTaskNotStart, 1.2f)

            binding.txtCountTaskInComplete.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.U,
                0,
                0
            );
            binding.txtCountTaskInComplete.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskInComplete, 1f)
            setViewScale(binding.txtValueTaskInComplete, 1f)

            binding.txtCountTaskCompleted.setCompoundDrawablesWithIntrinsicBounds(
                0,
                com.daldania.businesscalendars.calendar.R.drawable.S,
                0,
                0
            );
            binding.txtCountTaskCompleted.typeface = ResourcesCompat.getFont(App.context!!, R.font.a)
            setViewScale(binding.txtCountTaskCompleted, 1f)
            setViewScale(binding.txtValueTaskCompleted, 1f)

        }
    }
}
