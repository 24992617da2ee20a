/*
 * Shows one month's tasks. The month picker feeds showMonth, which loads that month's events and
 * keeps the non-deleted tasks. On the UI thread it hands them to updateMonthView, which sorts them
 * and fills the header, the progress bar and the grouped list through showTaskList. currentDate
 * holds the month last requested, so reload and the detail dialog callbacks redraw that month.
 * Toggling a task's completion adds a repetition exception at the original start and rewrites the
 * task as a non-repeating event linked by parentId. It then asks MainActivity to refresh.
 * Companion helpers receive the fragment or binding as arguments.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.manager.MonthAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.task.ListTaskAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskMonthBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.capitalizeFirst
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.seconds
import com.daldania.businesscalendars.calendar.extensions.trackEvent
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class TaskMonthManagerFragment : TaskListManagerBaseFragment() {

    private lateinit var binding: FragmentTaskMonthBinding
    /**
     * The month last passed to showMonth, starting at now. reload and the dialog callbacks redraw
     * this month.
     */
    private var currentDate = DateTime()
    /**
     * Number of months on each side of the current one in the picker. The range -24..24 gives 49
     * entries, with the current month at index 24.
     */
    private val monthRange = 24

    override fun reload() {
        showMonth(currentDate)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun showMonth(date: DateTime) {
        // Captured before the asynchronous callback, so updateMonthView receives this exact
        // binding instance.
        val binding = this.binding

        try {
            currentDate = date

            // Half-open range covering the whole month. For 15 March, the start is 1 March 00:00
            // and the end is 1 April 00:00, both converted to seconds for the query.
            val startDateTime = date.withDayOfMonth(1).withTime(0, 0, 0, 0)
            val endDateTime = date.plusMonths(1).withDayOfMonth(1).withTime(0, 0, 0, 0)

            // currentDate is already updated at this point, so a later reload still targets this
            // month even if this load is skipped.
            if (context == null) return
            EventsHelper(requireContext()).getEvents(
                startDateTime.seconds(),
                endDateTime.seconds()
            ) { value ->
                val listTask = ArrayList<Event>()
                for (event in value) {
                    // Only tasks that are not marked deleted are kept; other event kinds in the
                    // range are dropped.
                    if (event.isTask() && !event.isDeleted()) {
                        listTask.add(event)
                    }
                }

                // Views are touched only through runOnUiThread. If the fragment has no activity by
                // then, the update is dropped.
                activity?.runOnUiThread {
                    updateMonthView(binding, startDateTime, this, listTask)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNativeAds() {
        try {
            if(!requireContext().isPremium()){
                binding.flNativeAds.a()
            }else{
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTaskList(listTask: ArrayList<Event>) {
        binding.rcvAllTask.e()
        binding.frameProgressTaskInMonth.e()

        val listDoing = ArrayList<Event>()
        val listCompleted = ArrayList<Event>()

        for (task in listTask) {
            if (task.isTaskCompleted()) {
                listCompleted.add(task)
            } else {
                listDoing.add(task)
            }
        }

        try {
            val listGroup = ArrayList<Event>()
            // Section header rows precede each group
            if (listDoing.isNotEmpty()) {
                val title = Event(-1)
                title.title = requireContext().getString(R.string.O0)
                listGroup.add(title)
                listGroup.addAll(listDoing)
            }

            if(listCompleted.isNotEmpty()){
                val title = Event(-1)
                title.title = requireContext().getString(R.string.s)
                listGroup.add(title)
                listGroup.addAll(listCompleted)
            }
            if (requireActivity() is MainActivity) {
                binding.rcvAllTask.adapter = ListTaskAdapter(requireActivity() as MainActivity, listGroup, this)
            }
            // Truncated integer percentage of completed tasks: 3 of 8 gives 300 / 8 = 37. The
            // caller passes only a non-empty list, since its size is the divisor.
            val percent = listCompleted.size * 100 / listTask.size
            binding.textView5.text = "" + percent + "%"
            binding.progressBar.progress = percent

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onTaskCompletionChanged(task: Event, isCompleted: Boolean) {
        // Flips bit value 8 of flags relative to the current completion state. Inside the block
        // below, the bit is set again from isCompleted.
        if (task.isTaskCompleted()) {
            task.flags = task.flags.e(8)
        } else {
            task.flags = task.flags or 8
        }

        // Parses the stored subtask JSON. On a parse error or a null result the list stays empty,
        // and that empty list is still written back as JSON.
        val type = object : TypeToken<List<Subtask>>() {}.type
        var listSubtask = ArrayList<Subtask>()
        try {
            val gson = Gson()
            listSubtask = gson.fromJson(task.subtasks, type) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        b {
            // Records an exception at the original start time for the original id. The task then
            // becomes a standalone, non-repeating event linked through parentId. task.id!! throws
            // if the task has no id.
            requireActivity().eventsHelper().addEventRepetitionException(task.id!!, task.startTS, true)
            task.parentId = task.id!!
            task.id = null
            task.repeatRule = 0
            task.repeatInterval = 0
            task.repeatLimit = 0
            task.flags = if (!isCompleted) task.flags.e(8) else task.flags or 8
            // startTS is in seconds, hence the multiplication by 1000 before comparing with
            // milliseconds. completeStatus is 1 only when the task is marked complete after its
            // start has passed. For example, startTS 1000 becomes 1,000,000 ms, which is earlier
            // than a now of 1,500,000 ms.
            task.completeStatus = if (isCompleted && System.currentTimeMillis() - task.startTS * 1000 > 0) 1 else 0
            val gson = Gson()
            if (listSubtask.size > 0) {
                // Every subtask's done state follows the task's completion state after the flag
                // change above.
                for (subtask in listSubtask) {
                    subtask.isDone = task.isTaskCompleted()
                }
            }
            task.subtasks = gson.toJson(listSubtask)
            // After the update, the host MainActivity, if there is one, is told to refresh its
            // fragments and UI.
            requireActivity().eventsHelper().updateEvent(task) {
                refreshMainActivity(this)
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            updateNativeAds()
            // Dark and light mode swap which decorative image is shown, and choose the label text
            // color and the card background tint.
            if (requireContext().config().isDarkMode()) {
                binding.imgThumbEventMonth.e()
                binding.imgBgTaskGeneral.c()
                binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.m))
                binding.constraintLayout.background.a(ContextCompat.getColor(requireContext(), com.google.android.adslib.R.color.c))
            } else {
                binding.imgThumbEventMonth.a()
                binding.imgBgTaskGeneral.e()
                binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.y))
                binding.constraintLayout.background.a(ContextCompat.getColor(requireContext(), R.color.g))
            }

            val dateTime = DateTime()
            val listDateTime = ArrayList<DateTime>()

            for (i in -monthRange..monthRange) {
                listDateTime.add(dateTime.plusMonths(i))
            }
            if (requireActivity() is MainActivity) {
                // When a centered item is reported, the adapter selects it. Choosing a month in
                // the adapter reloads the list through showMonth.
                binding.middleRecyclerView.listener =
                    object : MiddleItemRecyclerview.MiddleItemSelectedListener {
                        override fun onItemSelected(midPos: Int) {
                            val adapter = binding.middleRecyclerView.adapter as MonthAdapter
                            adapter.selectItem(midPos)
                        }
                    }
                val adapter = MonthAdapter(requireActivity() as MainActivity, listDateTime, object : MonthAdapter.MonthItemClickListener {
                    override fun onMonthSelected(dateTime: DateTime) {
                        showMonth(dateTime)
                    }

                }).apply {
                    // Preselects index 24, the current month.
                    selectItem(monthRange)
                }
                // Scrolling is locked while the list jumps to position 22, two before the current
                // month. It is unlocked 1000 ms later on the main looper.
                binding.middleRecyclerView.setEnableScroll(false)
                binding.middleRecyclerView.scrollToPosition(monthRange - 2)
                Handler(Looper.getMainLooper()).postDelayed({
                    enableRecyclerScroll(binding)
                }, 1000)
                binding.middleRecyclerView.adapter = adapter
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // The show-more label opens the task chart under its own tracking name.
        binding.textView3.setOnClickListener {
            onShowMoreClick(this, it)
        }
    }

    override fun onTaskClicked(task: Event) {

        try {
            // The detail sheet opens only from a MainActivity host. Saving or deleting there
            // reloads currentDate.
            requireActivity().trackEvent("TASK_MANAGER_MONTH_DETAIL")
            if (requireActivity() is MainActivity) {
                DetailEventBottomDialog(requireActivity() as MainActivity, task, object : DetailEventDialogListener {
                    override fun onEventSaved() {
                        this@TaskMonthManagerFragment.showMonth(this@TaskMonthManagerFragment.currentDate)
                    }

                    override fun onEventDeleted() {
                        this@TaskMonthManagerFragment.showMonth(this@TaskMonthManagerFragment.currentDate)
                    }

                }).show()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
    private companion object {

        /**
         * Refreshes only while the fragment is still attached to a MainActivity; otherwise it does
         * nothing.
         */
        private fun refreshMainActivity(fragment: TaskMonthManagerFragment) {
            val activity = fragment.activity
            if (activity is MainActivity) {
                activity.refreshFragments()
                activity.refreshUi()
            }
        }

        /**
         * Runs from the delayed main-looper post, so any exception is printed and ignored.
         */
        private fun enableRecyclerScroll(binding: FragmentTaskMonthBinding) {
            try {
                binding.middleRecyclerView.setEnableScroll(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onShowMoreClick(fragment: TaskMonthManagerFragment, view: View) {
            fragment.openWithTracking("TASK_MANAGER_SHOW_MORE_MONTH")
        }

        private fun updateMonthView(
            binding: FragmentTaskMonthBinding,
            startDateTime: DateTime,
            fragment: TaskMonthManagerFragment,
            listTask: ArrayList<Event>
        ) {
            try {
                // The header shows the month name and year, formatted in the default locale with
                // the first letter capitalized, next to the task count.
                binding.textView4.text = SimpleDateFormat("MMMM yyyy").format(startDateTime.toDate()).capitalizeFirst()
                binding.textView1.text = fragment.getString(R.string.h1) + ": " + listTask.size

                if (listTask.isNotEmpty()) {
                    if (listTask.size > 1) {
                        // Sorts in place by start timestamp, earliest first, so each completion
                        // group keeps that order.
                        listTask.sortBy { it.startTS }
                    }

                    fragment.showTaskList(listTask)

                    if (!fragment.requireContext().isPremium()) {
                        binding.flNativeAds.e()
                    }
                } else {
                    // For an empty month, progress resets to 0% and the list and progress frame
                    // switch visibility the opposite way from the non-empty case.
                    binding.textView5.text = "0%"
                    binding.progressBar.progress = 0
                    binding.rcvAllTask.a()
                    binding.frameProgressTaskInMonth.c()
                    binding.flNativeAds.a()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
