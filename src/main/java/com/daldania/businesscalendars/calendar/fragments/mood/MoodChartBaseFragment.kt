/*
 * Shared base for mood chart fragments: subclasses provide loadData and releaseResources and call
 * the helpers here to style MPAndroidChart line and pie charts, fill five-item mood lists and show
 * a verdict for an average mood. Colors and icons are looked up through requireContext on each
 * call, so the fragment must be attached whenever a helper runs. The pie helper depends on the
 * list order built by populateMoodIcons, because each mood's index picks its slice color.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.getAppConfig
import com.daldania.businesscalendars.calendar.extensions.isAdFree
import com.daldania.businesscalendars.calendar.helpers.accentColorIds
import com.daldania.businesscalendars.calendar.helpers.colorHexes
import com.daldania.businesscalendars.calendar.models.ItemMoodAtChart

abstract class MoodChartBaseFragment : Fragment() {
    abstract fun loadData()

    abstract fun releaseResources()

    /**
     * onDataAvailabilityChanged receives true when there is at least one entry to show and false
     * when there is none.
     */
    interface UpdateDataListener {
        fun onDataAvailabilityChanged(isDataNotEmpty: Boolean)
        fun onTimeChanged(time: String)
    }

    /**
     * Makes one entry per value with the array index as x, so [3f, 5f, 4f] gives points (0,3),
     * (1,5), (2,4); the set is handed to data and also returned.
     */
    private fun createLineDataSet(data: LineData, valueData: FloatArray): DataSet<*>? {
        val entries: MutableList<Entry> = ArrayList()
        for (i in valueData.indices) {
            entries.add(Entry(i.toFloat(), valueData[i]))
        }
        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.h1(2.5f)
        lineDataSet.j1(false)
        // A failed color resource lookup falls back to a fixed hex color instead of aborting chart
        // setup.
        try {
            lineDataSet.T0(ContextCompat.getColor(requireContext(), R.color.mood_chart_line))
            lineDataSet.g1(ContextCompat.getColor(requireContext(), R.color.mood_chart_line))
        } catch (e: Exception) {
            lineDataSet.T0(Color.parseColor("#C36588"))
        }
        // HORIZONTAL_BEZIER draws smoothed curves between points instead of straight segments.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        lineDataSet.V0(false)
        lineDataSet.d1(false)
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        data.a(lineDataSet)
        return lineDataSet
    }

    /**
     * Styles the chart, builds its single data set from dataMood and assigns it; labelCount and
     * granularity go only to the x axis.
     */
    fun setupLineChart(
        lineChart: LineChart,
        dataMood: FloatArray,
        labelCount: Int,
        granularity: Int,
        isOverRange: Boolean = true
    ) {
        val data = LineData()
        lineChart.description.g(false)
        lineChart.setDrawGridBackground(false)
        // The background follows the dark theme setting so the chart blends with the screen.
        lineChart.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().getAppConfig().isDarkTheme()) R.color.dark_background else R.color.white
            )
        )

        // The right and left axes receive the same settings so both scales match.
        val rightAxis = lineChart.axisRight
        rightAxis.F(false)
        rightAxis.G(true)
        rightAxis.d0(false)
        rightAxis.H(false)
        rightAxis.E(0f)
        rightAxis.I(1f)
        rightAxis.F = 5f
        rightAxis.K(5, false)

        val leftAxis = lineChart.axisLeft
        leftAxis.F(false)
        leftAxis.G(true)
        leftAxis.d0(false)
        leftAxis.H(false)
        leftAxis.E(0f)
        leftAxis.I(1f)
        leftAxis.F = 5f
        leftAxis.K(5, false)

        val xAxis = lineChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.E(0f)
        xAxis.I(granularity.toFloat())
        xAxis.J(labelCount)
        xAxis.h(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().getAppConfig().isDarkTheme()) R.color.white else R.color.black
            )
        )
        xAxis.C(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().getAppConfig().isDarkTheme()) R.color.white else R.color.black
            )
        )
        xAxis.G(false)

        lineChart.f(1500, Easing.EasingOption.EaseInOutQuad)

        // The set is handed to data before data.n() is read and before data goes on the chart;
        // with isOverRange the x axis receives a value 1.25 larger, e.g. 6.25 instead of 5 when
        // data.n() returns 5.
        val dataSet = createLineDataSet(data, dataMood)
        val maxX = data.n()
        xAxis.D(if (isOverRange) maxX + 1.25f else maxX.toFloat())
        lineChart.data = data
        lineChart.legend.g(false)
        // Touch scaling and automatic min/max rescaling are off, so the axis limits set above stay
        // fixed.
        lineChart.setAutoScaleMinMaxEnabled(false)
        lineChart.setScaleEnabled(false)
        lineChart.T(0f, 5f, lineChart.axisLeft.O())
        lineChart.T(0f, 5f, lineChart.axisRight.O())
        lineChart.invalidate()
    }

    /**
     * Resets data to exactly five zero-count items ordered awful, bad, neutral, good, great;
     * setupPieChart picks colors by this index order, so callers should fill counts in place
     * rather than reorder.
     */
    fun populateMoodIcons(data: ArrayList<ItemMoodAtChart>) {
        val moodGreat = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_great else R.drawable.mood_great
        val moodGood = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_good else R.drawable.mood_good
        val moodNeutral =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_neutral else R.drawable.mood_neutral
        val moodBad =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_bad else R.drawable.mood_bad
        val moodAwful =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_awful else R.drawable.mood_awful

        data.clear()
        data.add(ItemMoodAtChart(moodAwful, 0) )
        data.add(ItemMoodAtChart(moodBad, 0) )
        data.add(ItemMoodAtChart(moodNeutral, 0) )
        data.add(ItemMoodAtChart(moodGood, 0) )
        data.add(ItemMoodAtChart(moodGreat, 0))
    }

    /**
     * The center text is the total of all counts, and only moods with a count above zero get a
     * slice: counts [0, 3, 0, 1, 0] give total 4 and two slices, 3 and 1, shown as 75% and 25% and
     * colored from accentColorIds[1] and accentColorIds[3].
     */
    fun setupPieChart(listMood: ArrayList<ItemMoodAtChart>, pieChart: PieChart) {
        val entries = ArrayList<PieEntry>()
        val counts = ArrayList<Float>()
        val colors = ArrayList<Int>()
        var sum = 0
        listMood.forEachIndexed { index, mood ->
            sum += mood.count
            if (mood.count > 0) {
                counts.add(mood.count.toFloat())
                try {
                    // The color index is the mood's position in listMood, not in counts, so a
                    // skipped mood does not shift the colors of later ones; both color tables need
                    // at least as many items as listMood.
                    colors.add(ContextCompat.getColor(requireContext(), accentColorIds[index]))
                } catch (e: Exception) {
                    colors.add(Color.parseColor(colorHexes[index]))
                }
            }
        }
        // Entries follow the order of counts, which matches colors, so slice i gets colors[i];
        // when every count is zero there are no entries and the center shows "0".
        counts.forEachIndexed { index, count ->
            entries.add(PieEntry(count, index))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.e1(2f)
        dataSet.W0(10f)
        pieChart.setRotationEnabled(true)
        pieChart.setRotationAngle(90f)

        pieChart.setDrawEntryLabels(false)
        pieChart.description.g(false)
        // With percent values on, PercentFormatter shows each slice as its share of the total
        // rather than its raw count.
        pieChart.setUsePercentValues(true)
        pieChart.setHoleRadius(60f)
        pieChart.setTransparentCircleAlpha(0)
        pieChart.setCenterText(sum.toString())
        pieChart.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().getAppConfig().isDarkTheme()) R.color.dark_background else R.color.white
            )
        )
        pieChart.setCenterTextSize(25f)

        pieChart.legend.g(false)

        pieChart.g(1500, Easing.EasingOption.EaseInOutQuad)
        pieChart.setDrawMarkers(false)
        if (context != null) {
            pieChart.setCenterTextTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.chart_center
                )
            ) // Set font for center text
        }

        dataSet.U0(colors)

        val data: PieData = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())

        try {
            data.v(ContextCompat.getColor(requireContext(), R.color.white))
        } catch (e: Exception) {
            data.v(Color.parseColor("#FFFFFF"))
        }

        pieChart.data = data
        pieChart.invalidate()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached; that case is
     * caught and printed so callers need no guard.
     */
    fun refreshNativeAds(viewParent : ViewGroup) {
        try {
            if (requireContext().isAdFree()) {
                viewParent.a()
            } else {
                viewParent.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps averageMood to one of five icon, title and description sets by ranges of the form (n-1,
     * n]: 4.2 shows great, exactly 4 shows good, 0.5 shows awful. Values at or below 0, or above
     * 5, match no branch and leave all three views unchanged.
     */
    fun setMoodAverageView(
        averageMood: Float,
        icon: ImageView,
        title: TextView,
        content: TextView
    ) {
        val moodGreat = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_great else R.drawable.mood_great
        val moodGood = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_good else R.drawable.mood_good
        val moodNeutral =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_neutral else R.drawable.mood_neutral
        val moodBad =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_bad else R.drawable.mood_bad
        val moodAwful =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_awful else R.drawable.mood_awful

        when {
            averageMood > 4 && averageMood <= 5 -> {
                icon.setImageResource(moodGreat)
                title.text = getString(R.string.mood_great_title)
                content.text = getString(R.string.mood_great_description)
            }

            averageMood > 3 && averageMood <= 4 -> {
                icon.setImageResource(moodGood)
                title.text = getString(R.string.mood_good_title)
                content.text = getString(R.string.mood_good_description)
            }

            averageMood > 2 && averageMood <= 3 -> {
                icon.setImageResource(moodNeutral)
                title.text = getString(R.string.mood_neutral_title)
                content.text = getString(R.string.mood_neutral_description)
            }

            averageMood > 1 && averageMood <= 2 -> {
                icon.setImageResource(moodBad)
                title.text = getString(R.string.mood_bad_title)
                content.text = getString(R.string.mood_bad_description)
            }

            averageMood > 0 && averageMood <= 1 -> {
                icon.setImageResource(moodAwful)
                title.text = getString(R.string.mood_awful_title)
                content.text = getString(R.string.mood_awful_description)
            }
        }
    }

    /**
     * Resets data to five legend items ordered great down to awful, the reverse of
     * populateMoodIcons, each with a zero count and its title string.
     */
    fun fillMoodLegend(data: ArrayList<ItemMoodAtChart>) {
        val moodGreat = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_great else R.drawable.mood_great
        val moodGood = if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_good else R.drawable.mood_good
        val moodNeutral =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_neutral else R.drawable.mood_neutral
        val moodBad =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_bad else R.drawable.mood_bad
        val moodAwful =
            if (requireContext().getAppConfig().useAltMoodIcons()) R.drawable.mood_awful else R.drawable.mood_awful

        data.clear()
        data.add(ItemMoodAtChart(moodGreat, 0,getString(R.string.mood_great_title), true) )
        data.add(ItemMoodAtChart(moodGood, 0, getString(R.string.mood_good_title), true) )
        data.add(ItemMoodAtChart(moodNeutral, 0, getString(R.string.mood_neutral_title), true) )
        data.add(ItemMoodAtChart(moodBad, 0,getString(R.string.mood_bad_title), true) )
        data.add(ItemMoodAtChart(moodAwful, 0,getString(R.string.mood_awful_title), true) )
    }
}
