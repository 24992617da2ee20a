/*
 * Shows a mood screen with a chart area that swaps between all, day, week and month chart child
 * fragments, plus a form to pick a mood, adjust its date and time, add a note and insert it into
 * the mood database. onViewCreated must run setupInitialChart before setupListeners, because the
 * former creates moodData, moodDateTime and the first chart entry that the click handlers read.
 * chartFragments always holds exactly the chart currently in the container, and the show methods
 * swap it together with the child fragment transaction. Mood selection and the date and time
 * pickers all write into the shared moodData. Saving runs the insert, then refreshes the chart and
 * rebuilds the form on the UI thread.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.CreateMoodActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.QuestionMoodActivity
import com.daldania.businesscalendars.calendar.adapters.SelectMoodAdapter
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.databinding.FragmentMoodBinding
import com.daldania.businesscalendars.calendar.extensions.configOf
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.moodDao
import com.daldania.businesscalendars.calendar.extensions.toDisplayText
import com.daldania.businesscalendars.calendar.models.MoodItem
import java.text.SimpleDateFormat
import org.joda.time.DateTime

/**
 * Chart children are built with this fragment as their listener, so they report data availability
 * and header time back through onDataAvailabilityChanged and onTimeChanged.
 */
@SuppressLint("SimpleDateFormat, SetTextI18n")
class MoodHolderFragment: Fragment(), MoodChartBaseFragment.UpdateDataListener {
    /**
     * Stays null unless the host activity is MainActivity.
     */
    private var adManager: AdManager? = null
    private lateinit var binding: FragmentMoodBinding
    /**
     * After setupInitialChart it holds one element, because each show method removes index 0
     * before adding the new chart, so last() is the chart on screen.
     */
    private val chartFragments = arrayListOf<Fragment>()
    /**
     * Set to the current moment in onViewCreated and read when the day or week chart header is
     * written.
     */
    private lateinit var currentTimeDay: DateTime
    private lateinit var currentTimeWeek: DateTime
    private lateinit var currentTimeMonth: DateTime
    /**
     * Date and time attached to the mood being entered; both pickers edit it and copy its millis
     * into moodData.moodTime.
     */
    private lateinit var moodDateTime: DateTime
    /**
     * SimpleDateFormat patterns for the form labels: abbreviated weekday, day, abbreviated month
     * and year; then 24-hour hours and minutes.
     */
    private var dateFormat = "EEE, dd MMM, yyyy"
    private var timeFormat = "HH:mm"
    /**
     * Record that is inserted on save; filled in by mood selection, the pickers and the note
     * field.
     */
    private lateinit var moodData: MoodData
    /**
     * Save is refused with a toast until a mood item has been tapped.
     */
    private var hasMoodSelected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentMoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupInitialChart, called below, clears this again and selects the all-moods button
        // instead.
        binding.btnDayMood.isSelected = true
        // These must be set before setupInitialChart, which reads currentTimeDay for the header;
        // reading an unset lateinit would throw.
        currentTimeDay = DateTime()
        currentTimeWeek = DateTime()
        currentTimeMonth = DateTime()
        setupInitialChart()
        applyThemeColors()
        setupListeners()

        // The tooltip appears only while the config flag is unset; setTooltipVisible sets that
        // flag, so it shows on the first visit only.
        if (!context?.configOf()?.isMoodTooltipShown()!!) {
            setTooltipVisible(true)
        }
    }

    /**
     * Creates the per-screen state and puts the all-moods chart into the empty container.
     */
    private fun setupInitialChart() {
        if (requireActivity() is MainActivity) {
            adManager = (requireActivity() as MainActivity).getAdManager()
        }
        // A fresh record per screen; later saves reuse this same object.
        moodData = MoodData(null)
        moodDateTime = DateTime()
        // Always start with All Mood Chart first
        val initialFragment = MoodChartAllFragment(this) // Always show ALL first
        // Seeding the list is what lets the show methods run: they return early on an empty list.
        chartFragments.add(initialFragment)
        // add rather than replace, since the container holds no chart yet.
        childFragmentManager.beginTransaction()
            .add(binding.frameChartHolder.id, initialFragment)
            .commit()
        // The header gets today's day and abbreviated month here, even though the all-moods chart
        // is the one added; showAllMoodChart uses a string resource instead.
        binding.tvChartTime.text = SimpleDateFormat("dd MMM").format(currentTimeDay.toDate())

        // Reset button states
        binding.btnAllMood.isSelected = true
        binding.btnDayMood.isSelected = false
        binding.btnWeekMood.isSelected = false
        binding.btnMonthMood.isSelected = false

        // Save mood button should be disabled since no mood is selected yet
        binding.btnSaveMood.setBackgroundResource(R.drawable.u)
        // Fills the date and time labels, clears the note and builds the mood picker.
        setupMoodList()
    }

    /**
     * Every view here gets one of two colors, chosen by the dark-theme flag in config.
     */
    private fun applyThemeColors() {
        arrayOf(binding.imgQuestionMood, binding.imgPreMood, binding.imgNextMood).forEach {
            it.a(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.C else R.color.Q))
        }

        binding.tvChartTime.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.C else R.color.Q))
        binding.viewDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.E else R.color.M))
        binding.layoutSelectMood.background.a(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.G else R.color.z))
        // This background is read with a safe call, so a null background is skipped rather than
        // throwing.
        binding.layoutNoteMood.background?.a(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.G else R.color.C))
        binding.tvSelectMoodTitle.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().configOf().isDarkTheme()) R.color.C else R.color.Q))
    }

    /**
     * Chart children may report from any thread; runOnUiThread makes the view changes happen on
     * the main thread.
     */
    override fun onDataAvailabilityChanged(isDataNotEmpty: Boolean) {
        requireActivity().runOnUiThread {
            updateDataVisibility(isDataNotEmpty)
        }
    }

    /**
     * The empty-state view and the chart container are toggled oppositely; any exception is
     * printed and not rethrown.
     */
    private fun updateDataVisibility(isDataNotEmpty: Boolean) {
        try {
            binding.linearNoDataMood.f(!isDataNotEmpty)
            binding.frameChartHolder.f(isDataNotEmpty)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While the tooltip shows, the header, chart and empty-state views are dimmed to half opacity.
     * The shown flag is written on both show and hide.
     */
    private fun setTooltipVisible(isShow: Boolean) {
        binding.linearTooltip.f(isShow)
        binding.frameTooltip.f(isShow)
        binding.layoutChartHeader.alpha = if (isShow) 0.5f else 1f
        binding.frameChartHolder.alpha = if (isShow) 0.5f else 1f
        binding.linearNoDataMood.alpha = if (isShow) 0.5f else 1f
        context?.configOf()?.setMoodTooltipShown(true)
    }

    private fun openCreateMood() {
        val intent = Intent(requireContext(), CreateMoodActivity::class.java)
        startActivity(intent)
    }

    /**
     * The already-displayed check makes a repeated tap a no-op, so no new fragment is created.
     */
    private fun showAllMoodChart() {
        // Check if chartFragments list is empty to prevent crashes
        if (chartFragments.isEmpty()) return
        // Check if a chart fragment is already displayed
        if (chartFragments.last() is MoodChartAllFragment) return

        binding.tvChartTime.text = getString(R.string.t1)
        binding.imgPreMood.c()
        binding.imgNextMood.c()

        binding.btnAllMood.isSelected = true
        binding.btnDayMood.isSelected = false
        binding.btnWeekMood.isSelected = false
        binding.btnMonthMood.isSelected = false

        // Removing index 0, the only entry, then adding keeps the list at one element that matches
        // the fragment the replace transaction puts in the container.
        chartFragments.removeAt(0)
        val lastFragment = MoodChartAllFragment(this)
        chartFragments.add(lastFragment)
        childFragmentManager.beginTransaction().replace(binding.frameChartHolder.id, lastFragment).commit()
    }

    private fun showDayChart() {
        // Check if chartFragments list is empty to prevent crashes
        if (chartFragments.isEmpty()) return

        // These run before the already-displayed check, so they apply even when the day chart is
        // already shown.
        binding.imgPreMood.e()
        binding.imgNextMood.e()

        // Check if a chart fragment is already displayed
        if (chartFragments.last() is MoodChartDayFragment) return

        // Day header, for example "14 Mar" style: two-digit day and abbreviated month of
        // currentTimeDay.
        binding.tvChartTime.text = SimpleDateFormat("dd MMM").format(currentTimeDay.toDate())

        binding.btnAllMood.isSelected = false
        binding.btnDayMood.isSelected = true
        binding.btnWeekMood.isSelected = false
        binding.btnMonthMood.isSelected = false

        chartFragments.removeAt(0)
        val lastFragment = MoodChartDayFragment(this)
        chartFragments.add(lastFragment)
        childFragmentManager.beginTransaction().replace(binding.frameChartHolder.id, lastFragment).commit()
    }

    private  fun showWeekChart() {
        // Check if chartFragments list is empty to prevent crashes
        if (chartFragments.isEmpty()) return

        binding.imgPreMood.e()
        binding.imgNextMood.e()

        // Check if a chart fragment is already displayed
        if (chartFragments.last() is MoodChartWeekFragment) return

        // Joda's weekOfWeekyear is the ISO week number (1 to 53), appended after the string
        // resource and a space.
        val weekText = "${getString(R.string.E1)} "
        binding.tvChartTime.text = weekText + currentTimeWeek.weekOfWeekyear

        binding.btnAllMood.isSelected = false
        binding.btnDayMood.isSelected = false
        binding.btnWeekMood.isSelected = true
        binding.btnMonthMood.isSelected = false

        chartFragments.removeAt(0)
        val lastFragment = MoodChartWeekFragment(this)
        chartFragments.add(lastFragment)
        childFragmentManager.beginTransaction().replace(binding.frameChartHolder.id, lastFragment).commit()
    }

    /**
     * The header text is not set here; it keeps its previous value unless onTimeChanged rewrites
     * it.
     */
    private fun showMonthChart() {
        // Check if chartFragments list is empty to prevent crashes
        if (chartFragments.isEmpty()) return

        // Check if a chart fragment is already displayed
        if (chartFragments.last() is MoodChartMonthFragment) return
        binding.imgPreMood.e()
        binding.imgNextMood.e()

        binding.btnAllMood.isSelected = false
        binding.btnDayMood.isSelected = false
        binding.btnWeekMood.isSelected = false
        binding.btnMonthMood.isSelected = true

        chartFragments.removeAt(0)
        val lastFragment = MoodChartMonthFragment(this)
        chartFragments.add(lastFragment)
        childFragmentManager.beginTransaction().replace(binding.frameChartHolder.id, lastFragment).commit()
    }

    /**
     * saveMoodToDatabase posts its view work through runOnUiThread, so it does not depend on which
     * thread runs this block.
     */
    private fun saveMoodInBackground() {
        b {
            saveMoodToDatabase()
        }
    }

    private fun saveMoodToDatabase() {
        // The typed note replaces the empty note copied from the selected item.
        if (binding.edtNoteMood.text != null) {
            moodData.moodDescription = binding.edtNoteMood.text.toString()
        }
        // The returned row id is checked; a value of 0 or below skips the refresh with no message.
        val insertedId = requireContext().moodDao().insert(moodData)
        if (insertedId > 0) {
            requireActivity().runOnUiThread {
                onMoodSaved()
            }
        }
    }

    /**
     * Calls the displayed chart's onResume directly so its resume logic runs again and picks up
     * the new row, then resets the form.
     */
    private fun onMoodSaved() {
        binding.linearNoDataMood.a()
        if (chartFragments.isNotEmpty()) {
            chartFragments.last().onResume()
        }
        setupMoodList()
    }

    /**
     * The labels show the current time, not moodDateTime. A new adapter replaces the old one, so
     * any earlier highlight is gone.
     */
    private fun setupMoodList() {
        val dateString = SimpleDateFormat(dateFormat).format(DateTime().toDate())
        val timeString = SimpleDateFormat(timeFormat).format(DateTime().toDate())

        binding.tvMoodDate.text = dateString
        binding.tvMoodTime.text = timeString
        binding.edtNoteMood.setText("")

        binding.rcvSelectMood.adapter = SelectMoodAdapter(requireContext(), requireContext().configOf().isNotVectorIcons(), buildMoodItems(), object: SelectMoodAdapter.MoodSelectListener {
            override fun onMoodSelected(moodItem: MoodItem) {
                binding.btnSaveMood.setBackgroundResource(R.drawable.v)
                // The event name carries the score, e.g. the item with score 4 logs
                // "MOOD_FRAGMENT_MOOD_SELECT_4".
                requireContext().logEvent("MOOD_FRAGMENT_MOOD_SELECT_${moodItem.scores}")
                hasMoodSelected = true
                // The icon is stored as the decimal string of its drawable resource id.
                moodData.moodIcon = moodItem.srcFocus.toString()
                moodData.moodName = moodItem.name
                // The time is copied at selection; a later date or time pick overwrites it again.
                moodData.moodTime = moodDateTime.millis
                moodData.moodScores = moodItem.scores
                // Every built item has an empty note, and saveMoodToDatabase overwrites this with
                // the typed text.
                moodData.moodDescription = moodItem.note
            }
        })
    }

    /**
     * Returns five items in fixed order, with scores from 5 down to 1, each with its own focus
     * drawable, second drawable, color and name string.
     */
    private fun buildMoodItems(): ArrayList<MoodItem> {
        val moodItems = arrayListOf<MoodItem>()
        val focus1 = if(requireContext().configOf().isNotVectorIcons()) com.daldania.businesscalendars.calendar.R.drawable.k0 else com.daldania.businesscalendars.calendar.R.drawable.k0
        val focus2 = if(requireContext().configOf().isNotVectorIcons()) com.daldania.businesscalendars.calendar.R.drawable.m0 else com.daldania.businesscalendars.calendar.R.drawable.m0
        val focus3 = if(requireContext().configOf().isNotVectorIcons()) com.daldania.businesscalendars.calendar.R.drawable.q0 else com.daldania.businesscalendars.calendar.R.drawable.q0
        val focus4 = if(requireContext().configOf().isNotVectorIcons()) com.daldania.businesscalendars.calendar.R.drawable.i0 else com.daldania.businesscalendars.calendar.R.drawable.i0
        val focus5 = if(requireContext().configOf().isNotVectorIcons()) com.daldania.businesscalendars.calendar.R.drawable.o0 else com.daldania.businesscalendars.calendar.R.drawable.o0

        moodItems.add(MoodItem(focus1, R.drawable.l0, R.color.q, getString(R.string.a0), 5, ""))
        moodItems.add(MoodItem(focus2, R.drawable.n0, R.color.s, getString(R.string.g0), 4, ""))
        moodItems.add(MoodItem(focus3, R.drawable.r0, R.color.w, getString(R.string.P1), 3, ""))
        moodItems.add(MoodItem(focus4, R.drawable.j0, R.color.o, getString(R.string.j), 2, ""))
        moodItems.add(MoodItem(focus5, R.drawable.p0, R.color.u, getString(R.string.k1), 1, ""))
        return moodItems
    }

    /**
     * Wires every clickable view and the note watcher; must run after setupInitialChart so the
     * handlers find moodData and moodDateTime set.
     */
    private fun setupListeners() {
        binding.btnDayMood.setOnClickListener { onDayButtonClicked(it) }
        binding.btnWeekMood.setOnClickListener { onWeekClicked(it) }
        binding.btnMonthMood.setOnClickListener { onMonthClicked(it) }
        binding.btnAllMood.setOnClickListener { onAllClicked(it) }
        binding.imgPreMood.setOnClickListener { onPreviousClicked(it) }
        binding.imgNextMood.setOnClickListener { onNextClicked(it) }

        binding.imgQuestionMood.setOnClickListener { onQuestionClicked(it) }
        binding.btnNewMood.setOnClickListener { onNewMoodClicked(it) }
        // Tapping the overlay frame and tapping the close button both hide the tooltip.
        binding.frameTooltip.setOnClickListener { onTooltipCloseButtonClicked(it) }
        binding.btnCloseTooltip.setOnClickListener { onTooltipDismissed(it) }
        binding.btnSaveMood.setOnClickListener { onSaveMoodClicked(it) }

        binding.tvMoodDate.setOnClickListener { onChangeDateClicked(it) }
        binding.tvMoodTime.setOnClickListener { onChangeTimeClicked(it) }

        binding.edtNoteMood.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The note field's background switches between two drawables depending on whether
                // any text is present.
                if (s?.isNotEmpty()!!) {
                    binding.edtNoteMood.setBackgroundResource(R.drawable.a)
                } else {
                    binding.edtNoteMood.setBackgroundResource(R.drawable.b)
                }
            }
        })
    }

    private fun onDayButtonClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_DAY")
        showDayChart()
    }

    private fun onTooltipDismissed(view: View) {
        setTooltipVisible(false)
    }

    private fun onSaveMoodClicked(view: View) {
        requireActivity().O()
        requireContext().logEvent("MOOD_FRAGMENT_SAVE_MOOD")

        // Without a selection the insert is skipped and a toast is shown instead.
        if (hasMoodSelected) {
            saveMoodInBackground()
        } else {
            Toast.makeText(requireContext(), getString(R.string.R0), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * DatePickerDialog months are zero-based while Joda's monthOfYear is 1 to 12, hence the -1
     * when seeding and +1 in the callback: picking March yields 2, and withDate receives 3.
     */
    private fun onChangeDateClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_CHANGE_DATE")
        val style = if (requireContext().configOf().isDarkTheme()) R.style.b else R.style.c
        DatePickerDialog(requireContext(), style, { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            val dateTime = DateTime().withDate(year, month + 1, dayOfMonth)
            // Keep the previously chosen hour and minute
            moodDateTime = dateTime.withTime(moodDateTime.hourOfDay, moodDateTime.minuteOfHour, 0, 0)
            // The label and moodData are both updated, so a pick made after choosing a mood still
            // reaches the saved record.
            binding.tvMoodDate.text = SimpleDateFormat(dateFormat).format(moodDateTime.toDate())
            moodData.moodTime = moodDateTime.millis
        }, moodDateTime.year, moodDateTime.monthOfYear-1, moodDateTime.dayOfMonth).show()
    }

    /**
     * withHourOfDay and withMinuteOfHour keep the seconds and millis already in moodDateTime; the
     * 24-hour display follows the config flag.
     */
    private fun onChangeTimeClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_CHANGE_TIME")
        val style = if (requireContext().configOf().isDarkTheme()) R.style.b else R.style.c
        TimePickerDialog(requireContext(), style, { _: TimePicker, hours: Int, minutes: Int ->
            moodDateTime = moodDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
            binding.tvMoodTime.text = SimpleDateFormat(timeFormat).format(moodDateTime.toDate())
            moodData.moodTime = moodDateTime.millis
        }, moodDateTime.hourOfDay, moodDateTime.minuteOfHour, requireContext().configOf().is24HourFormat()).show()
    }

    private fun onWeekClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_WEEK")
        showWeekChart()
    }

    private fun onMonthClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_MONTH")
        showMonthChart()
    }

    private fun onAllClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_ALL")
        showAllMoodChart()
    }

    /**
     * Only acts when the displayed chart extends MoodChartBaseFragment; last() would throw on an
     * empty list, which cannot happen after setupInitialChart.
     */
    private fun onPreviousClicked(view: View) {
        if (chartFragments.last() is MoodChartBaseFragment) {
            (chartFragments.last() as MoodChartBaseFragment).releaseResources()
        }
    }

    /**
     * Asks the displayed chart to load its data, under the same type check as the previous arrow.
     */
    private fun onNextClicked(view: View) {
        if (chartFragments.last() is MoodChartBaseFragment) {
            (chartFragments.last() as MoodChartBaseFragment).loadData()
        }
    }

    private fun onQuestionClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_OPEN_QUESTION")
        val intent = Intent(requireContext(), QuestionMoodActivity::class.java)
        startActivity(intent)
    }

    /**
     * CreateMoodActivity is opened whatever the host activity is.
     */
    private fun onNewMoodClicked(view: View) {
        requireContext().logEvent("MOOD_FRAGMENT_NEW_MOOD")
        if (requireActivity() is MainActivity) {
          openCreateMood()
        } else {
            openCreateMood()
        }
    }

    private fun onTooltipCloseButtonClicked(view: View) {
        setTooltipVisible(false)
    }

    /**
     * Chart children report their period label here, and it is converted with toDisplayText before
     * being shown in the header.
     */
    override fun onTimeChanged(time: String) {
        binding.tvChartTime.text = time.toDisplayText()
    }
}
