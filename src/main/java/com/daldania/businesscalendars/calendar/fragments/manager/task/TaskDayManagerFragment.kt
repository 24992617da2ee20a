/*
 * Shows the tasks of one chosen day: a strip of dates around today picks the day, and a list below
 * shows that day's tasks with a completion percentage. The day adapter reports a picked date to
 * loadTasksForDate, which stores it in selectedDate, asks EventsHelper for that day's events,
 * keeps the visible tasks and posts the view updates to the UI thread. showTaskList then splits
 * them into unfinished and finished groups under title rows. Ticking a task off rewrites it as a
 * one-off record with its subtasks synced. That record is saved and the host activity is
 * refreshed. The binding made in onCreateView must exist before any load runs.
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
import com.daldania.businesscalendars.calendar.adapters.manager.DayAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.task.ListTaskAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskDayBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.ArrayList

class TaskDayManagerFragment : TaskListManagerBaseFragment() {

    /**
     * The day whose tasks are shown; reload and the detail dialog callbacks read it back. It
     * starts as the current moment, so before any pick it means today.
     */
    private var selectedDate = DateTime()
    private lateinit var binding: FragmentTaskDayBinding
    /**
     * Index of today in the date strip and the distance to either end of it.
     */
    private val centerPosition = 100

    /**
     * Re-queries whatever day is selected, so outside changes show up without moving the strip.
     */
    override fun reload() {
        loadTasksForDate(selectedDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNativeAds()
        // Header styling depends on config().isProPurchased(), while the ad views elsewhere check
        // isPremiumUser().
        val isCheckProPurchased = requireContext().config().isProPurchased()
        if (isCheckProPurchased) {
            binding.imgThumbEventDay.e()
            binding.imgBgTaskGeneral.c()
            binding.constraintLayout.background.a(
                ContextCompat.getColor(
                    requireContext(),
                    com.google.android.adslib.R.color.c
                )
            )
            binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.m))
        } else {
            binding.imgThumbEventDay.a()
            binding.imgBgTaskGeneral.e()
            binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.y))
            binding.constraintLayout.background.a(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.g
                )
            )
        }
        val currentDate = DateTime()

        // Builds 201 dates, from i = -100 to 100, so index 100 (centerPosition) is today, index 0
        // is 100 days back and index 200 is 100 days ahead.
        val dateList = ArrayList<DateTime>()
        for (i in -centerPosition..centerPosition) {
            dateList.add(currentDate.plusDays(i))
        }

        // When the recycler settles on a middle item, that position is marked as selected in the
        // DayAdapter.
        binding.middleRecyclerView.listener = object :
            MiddleItemRecyclerview.MiddleItemSelectedListener {
            override fun onItemSelected(midPos: Int) {
                val adapter = (binding.middleRecyclerView.adapter as DayAdapter)
                adapter.selectItem(midPos)
            }
        }

        // The adapter hands a chosen date to onDaySelected, which loads that day's tasks.
        val daysAdapter = DayAdapter(
            requireContext(),
            dateList,
            object : DayAdapter.DayItemListener {
                override fun onDaySelected(dateTime: DateTime) {
                    loadTasksForDate(dateTime)
                }
            })

        // Marks today as selected before the adapter is attached.
        daysAdapter.selectItem(centerPosition)

        binding.middleRecyclerView.setEnableScroll(false)
        // Scrolling is switched off and the list jumps to index 98, two before today, before the
        // adapter is set.
        binding.middleRecyclerView.scrollToPosition(centerPosition - 2)
        // Scrolling is turned back on 1000 ms later on the main thread; any exception there, such
        // as one from a view that is gone, is only printed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                binding.middleRecyclerView.setEnableScroll(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
        binding.middleRecyclerView.setAdapter(daysAdapter)

        // Tapping textView3 goes through the inherited openWithTracking with this tracking key.
        binding.textView3.setOnClickListener {
            openWithTracking(
                "TASK_MANAGER_SHOW_MORE_DAY"
            )
        }

    }

    /**
     * Lets the dialog callbacks in onTaskClicked reload the same day.
     */
    fun getSelectedDate(): DateTime {
        return selectedDate
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun loadTasksForDate(dateTime: DateTime) {
        try {
            // Keeps a local reference so the callback writes to the binding that existed when the
            // load began.
            val binding = this.binding
            this.selectedDate = dateTime
            // Day bounds are local midnight to the next midnight; a date at 15:30 on one day gives
            // that day's 00:00 and the next day's 00:00. They are divided by 1000 because event
            // times are kept in seconds.
            val dayStart = dateTime.withTime(0, 0, 0, 0).millis
            val dayEnd = dateTime.withTime(0, 0, 0, 0).plusDays(1).millis
            // Without a context the fragment is detached, and requireContext would throw, so
            // nothing is loaded.
            if (context != null) {
                val eventHelper = EventsHelper(requireContext())
                eventHelper.getEvents(
                    dayStart / 1000,
                    dayEnd / 1000
                ) { listTaskInDay ->
                    val listTaskInDayFilter = ArrayList<Event>()
                    // Keeps only task events, then drops the hidden ones.
                    listTaskInDayFilter.addAll(listTaskInDay.filter { it.isTask() })
                    listTaskInDayFilter.removeAll(listTaskInDayFilter.filter { it.isHidden() })
                    // Results are applied only if the fragment still has an activity, and the view
                    // writes are posted through runOnUiThread.
                    if (activity != null) {
                        requireActivity().runOnUiThread(Runnable {
                            try {
                                binding.textView4.text =
                                    SimpleDateFormat("EEE, dd MMM, yyyy").format(
                                        dateTime.toDate()
                                    )
                                binding.textView1.text =
                                    getString(R.string.h1) + ": ${listTaskInDayFilter.size}"
                                // A non-empty list is sorted by start time, ascending, before it
                                // is shown. That is the only path into showTaskList, which needs
                                // at least one task for its percentage.
                                if (listTaskInDayFilter.isNotEmpty()) {
                                    if (listTaskInDayFilter.size > 1) {
                                        listTaskInDayFilter.sortBy { it.startTS }
                                    }
                                    showTaskList(listTaskInDayFilter)
                                    if (!requireContext().isPremiumUser()) {
                                        binding.flNativeAds.e()
                                    }
                                } else {
                                    // Empty day: progress resets to 0% and the same views get the
                                    // opposite a/c calls from the ones showTaskList makes.
                                    binding.textView5.text = "0%"
                                    binding.progressBar.progress = 0
                                    binding.rcvAllTask.a()
                                    binding.frameProgressTaskInDay.c()
                                    binding.flNativeAds.a()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNativeAds() {
        try {
            val isCheckProPurchased = requireContext().isPremiumUser()
            if (!isCheckProPurchased) {
                binding.flNativeAds.a()
            } else {
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTaskList(listTask: ArrayList<Event>) {
        try {
            binding.rcvAllTask.e()
            binding.frameProgressTaskInDay.e()
            val listTaskNotFinish = ArrayList<Event>()
            val listTaskFinished = ArrayList<Event>()
            // Splits tasks by completion and keeps the sorted order inside each group.
            listTask.forEach {
                if (it.isTaskCompleted()) {
                    listTaskFinished.add(it)
                } else {
                    listTaskNotFinish.add(it)
                }
            }
            val taskFilter = ArrayList<Event>()
            // each group is preceded by a title row
            if (listTaskNotFinish.isNotEmpty()) {
                // Header rows are Event objects built with -1 and given only a title; an empty
                // group gets no header.
                val taskTitle = Event(-1)
                taskTitle.title = requireContext().getString(R.string.O0)
                taskFilter.add(taskTitle)
                taskFilter.addAll(listTaskNotFinish)
            }
            if (listTaskFinished.isNotEmpty()) {
                val taskFinish = Event(-1)
                taskFinish.title = requireContext().getString(R.string.s)
                taskFilter.add(taskFinish)
                taskFilter.addAll(listTaskFinished)
            }
            binding.rcvAllTask.setAdapter(
                ListTaskAdapter(
                    requireActivity() as MainActivity,
                    taskFilter,
                    this
                )
            )
            // Integer percentage, truncated: 3 finished out of 7 gives 300 / 7 = 42.
            val percent = listTaskFinished.size * 100 / listTask.size
            binding.textView5.text = "$percent%"
            binding.progressBar.progress = percent
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onTaskCompletionChanged(task: Event, isComplete: Boolean) {
        // Branches on the task's current completion state; the or branch sets the 8 bit.
        if (task.isTaskCompleted()) {
            task.flags = task.flags.e(8)
        } else {
            task.flags = task.flags.or(8)
        }
        val subtasksType = object : TypeToken<List<Subtask>>() {}.type
        var subtaskList: List<Subtask> = ArrayList()

        try {
            // Gson returns null for a null or empty JSON string, so the fallback keeps an empty
            // list; parse errors are printed and also leave it empty.
            subtaskList = Gson().fromJson(task.subtasksJson, subtasksType) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        b {
            // Excludes this occurrence from the original event. The task then becomes a record
            // with no id and no repeat rule, pointing back at the original through parentId.
            requireActivity().eventsHelper().excludeEventOccurrence(task.id!!, task.startTS, true)
            task.parentId = task.id!!
            task.id = null
            task.repeatRule = 0
            task.repeatInterval = 0
            task.repeatLimit = 0L
            // The 8 bit is set again here from isComplete, the state requested by the caller.
            task.flags = 
                if (!isComplete) task.flags
                    .e(8) else task.flags.or(8)
            
            // Marked late only when completing after the start (startTS is in seconds). Un-completing always
            // resets it to 0.
            task.completeStatus = if (isComplete && System.currentTimeMillis() - task.startTS * 1000 > 0) 1 else 0
            val gson = Gson()
            if (subtaskList.isNotEmpty()) {
                // Every subtask's done flag follows the task's new completion state, and the list
                // is written back as JSON even when it is empty.
                subtaskList.forEach { it.isDone = task.isTaskCompleted() }
            }
            task.subtasksJson = gson.toJson(subtaskList)
            // After the update, a MainActivity host refreshes its UI and its fragments.
            requireActivity().eventsHelper().updateEvent(task) {
                if (activity is MainActivity) {
                    (activity as MainActivity).refreshUi()
                    (activity as MainActivity).refreshFragments()
                }
            }
        }
    }

    /**
     * Logs the tap, then opens the detail dialog; saving or deleting reloads the currently
     * selected day.
     */
    override fun onTaskClicked(task: Event) {
        try {
            requireActivity().logEvent("TASK_MANAGER_DAY_DETAIL")
            val dialog =
                DetailEventBottomDialog(
                    requireActivity() as MainActivity,
                    task,
                    object : DetailEventDialogListener {
                        override fun onEventSaved() {
                            loadTasksForDate(getSelectedDate())
                        }

                        override fun onEventDeleted() {
                            loadTasksForDate(getSelectedDate())
                        }
                    })
            dialog.show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


}
