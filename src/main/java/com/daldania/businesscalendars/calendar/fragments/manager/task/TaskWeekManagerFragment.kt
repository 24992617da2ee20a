/*
 * Shows the tasks of one Monday-to-Sunday week, with a horizontal week picker, a completion
 * percentage and a list split into active and completed sections. onViewCreated builds the picker
 * from the weeks around today. Picking a week calls loadWeek, which queries EventsHelper for that
 * week's range in seconds, keeps the visible tasks and passes them to showTaskList on the UI
 * thread. currentDate holds the last loaded week, so reload and the detail dialog callbacks can
 * repeat the same query. Toggling a task detaches that occurrence from its repetition, saves the
 * new state with its subtasks, then asks MainActivity to refresh.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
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
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.removeBit
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.manager.WeekAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.task.ListTaskAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskWeekBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.seconds
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview

import java.text.SimpleDateFormat

import org.joda.time.DateTime

class TaskWeekManagerFragment : TaskListManagerBaseFragment() {


    private lateinit var binding: FragmentTaskWeekBinding
    /**
     * Number of weeks offered on each side of the current week. The picker holds 2 * 55 + 1 = 111
     * weeks, and index 55 is the current week, so it is also the position selected at start.
     */
    private var weekSpan = 55

    /**
     * Any instant inside the displayed week. Only loadWeek changes it, and reload reuses it.
     */
    var currentDate = DateTime()
        private set

    /**
     * Splits the tasks by isTaskCompleted, keeping their incoming order within each group, and
     * shows the active ones first. The list must not be empty, because the percentage below
     * divides by its size; loadWeek only calls this with at least one task.
     */
    @SuppressLint("SetTextI18n")
    fun showTaskList(listTask: ArrayList<Event>) {

        binding.rcvAllTask.beVisible()
        binding.frameProgressTaskInWeek.beVisible()

        val listTaskActive: java.util.ArrayList<Event> = java.util.ArrayList()
        val listTaskCompleted: java.util.ArrayList<Event> = java.util.ArrayList()

        for (task in listTask) {
            if (task.isTaskCompleted()) {
                listTaskCompleted.add(task)
            } else {
                listTaskActive.add(task)
            }
        }

        // requireContext and requireActivity throw IllegalStateException once the fragment is
        // detached, and the catch below then drops the whole update.
        try {
            val finalListTask: java.util.ArrayList<Event> = java.util.ArrayList()
            // Section headers are placeholder events with id -1
            if (listTaskActive.isNotEmpty()) {
                finalListTask.add(Event(-1L).apply {
                    this.title =
                        requireContext().getString(R.string.O0)
                })
                finalListTask.addAll(listTaskActive)
            }
            if (listTaskCompleted.isNotEmpty()) {
                finalListTask.add(Event(-1L).apply {
                    this.title =
                        requireContext().getString(R.string.s)
                })
                finalListTask.addAll(listTaskCompleted)
            }
            // The adapter is only replaced when the host is MainActivity; otherwise the previous
            // list stays on screen.
            if (requireActivity() is MainActivity) {
                binding.rcvAllTask.adapter = ListTaskAdapter(
                    requireActivity() as MainActivity, finalListTask, this
                )
            }

            // Integer percentage of completed tasks, truncated: 3 completed out of 8 gives 300 / 8
            // = 37.
            val progressValue: Int = listTaskCompleted.size * 100 / listTask.size
            binding.textView4.text = "${progressValue}%"
            binding.progressBar.progress = progressValue
        }catch (e :IllegalStateException){
            e.printStackTrace()
        }
    }


    override fun reload() {
        loadWeek(currentDate)
    }

    /**
     * Loads the week that contains dateTime. The query is asynchronous and its result is applied
     * inside runOnUiThread, so the views may change after this method returns.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun loadWeek(dateTime: DateTime) {
        // Captured locally so the callback uses the binding that existed when the call was made.
        val binding = this.binding
        try {
            currentDate = dateTime

            // Joda day-of-week 1 is Monday, so a Wednesday afternoon becomes the Monday before it
            // at 00:00, which starts the range.
            val monday = currentDate.withDayOfWeek(1).withTime(0, 0, 0, 0)
            // The end is the last second before the next Monday's midnight, and the header label
            // shows this same date.
            val sunday = monday.plusWeeks(1).minusSeconds(1)


            // The query is skipped when no context is attached. getEvents takes both bounds in
            // seconds.
            if (context != null) {
                EventsHelper(requireContext()).getEvents(
                    monday.seconds(),
                    sunday.seconds()
                ) {
                    val listTask = arrayListOf<Event>()
                    it.forEach {
                        // Only tasks that are not hidden are counted and listed; all other events
                        // in the range are dropped.
                        if (it.isTask() && !it.isHidden()) {
                            listTask.add(it)
                        }
                    }
                    if (activity != null) {
                        // Views are touched only inside runOnUiThread, and only while an activity
                        // is still attached.
                        requireActivity().runOnUiThread {
                            try {
                                @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("dd/MM")

                                val monDay: String = sdf.format(monday.toDate())
                                val sunDay: String = sdf.format(sunday.toDate())

                                binding.textView5.text = "$monDay - $sunDay"
                                binding.textView1.text =
                                    getString(R.string.h1) + ": " + listTask.size
                                if (listTask.isNotEmpty()) {
                                    if (listTask.size > 1) {
                                        // Orders the tasks by start time. Kotlin's sortBy is
                                        // stable, so tasks with equal startTS keep their query
                                        // order.
                                        listTask.sortBy { it.startTS }
                                    }
                                    showTaskList(listTask)

                                    if (!requireContext().isPremiumUser()) {
                                        binding.flNativeAds.beVisible()
                                    }
                                } else {
                                    // With no tasks the progress is set to 0% directly, without
                                    // calling showTaskList, which would divide by zero.
                                    binding.textView4.text = "0%"
                                    binding.progressBar.progress = 0
                                    binding.rcvAllTask.a()
                                    binding.frameProgressTaskInWeek.c()
                                    binding.flNativeAds.a()
                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }


                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initNativeAds() {
        try {
            if (!requireContext().isPremiumUser()) {
                binding.flNativeAds.a()
            } else {
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    /**
     * Runs when a task's completion is toggled in the list. The flag value set here is overwritten
     * by the background block below.
     */
    override fun onTaskCompletionChanged(task: Event, isComplete: Boolean) {
        // Bit 8 of the flags marks a task as completed
        if (task.isTaskCompleted()) {
            task.flags = task.flags.removeBit(8)
        } else {
            task.flags = task.flags or 8
        }

        // Subtasks are stored as a JSON array string. Invalid JSON or a null result leaves an
        // empty list, so no subtask is changed.
        val listType = object : TypeToken<List<Subtask?>?>() {}.type

        var listSubtasks: List<Subtask?> = ArrayList()
        try {
            listSubtasks = Gson().fromJson(task.subtasks, listType) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The database work runs off the main thread. requireActivity here throws if the fragment
        // was detached in the meantime.
        ensureBackgroundThread {
            val dbHelper = requireActivity().eventsHelper
            // Marks the occurrence at startTS as an exception of the original series. The object
            // is then rewritten to carry the original id as parentId, a null id and no repetition
            // before it reaches updateEvent.
            dbHelper.addEventRepetitionException(task.id!!, task.startTS, true)
            task.parentId = task.id!!
            task.id = null
            task.repeatInterval = 0
            task.repeatRule = 0
            task.repeatLimit = 0L
            // The stored flag follows isComplete, whatever the toggle at the top of this method
            // set.
            task.flags = 
                if (isComplete) {
                    task.flags or 8
                } else {
                    task.flags.removeBit(8)
                }
            
            // startTS is in seconds, so it is scaled to milliseconds. The status is 1 only when
            // marking the task complete after its start time has passed: a start of 1000 s with
            // now at 1 500 000 ms gives 500 000 > 0.
            task.completeStatus =
                if (isComplete and (System.currentTimeMillis() - task.startTS * 1000 > 0)) {
                    1
                } else {
                    0
                }
            
            val gson = Gson()
            // Every subtask follows the task: completing the task marks all subtasks as done, and
            // reopening it clears them all.
            if (listSubtasks.size > 0) {
                for (item in listSubtasks) {
                    item!!.isDone = task.isTaskCompleted()
                }
            }
            task.subtasks = gson.toJson(listSubtasks)
            // After the update, MainActivity is asked to refresh both its UI and its fragments.
            requireActivity().eventsHelper.updateEvent(task) {
                if (activity is MainActivity) {
                    (activity as MainActivity).refreshUi()
                    (activity as MainActivity).refreshFragments()

                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = FragmentTaskWeekBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initNativeAds()
            // Picks one of two looks, either the thumbnail image or the general background image.
            // Each look sets its own text colour on textView3 and its own tint on the
            // constraintLayout background drawable.
            if (requireContext().config.isThumbnailBackgroundEnabled()) {
                binding.imgThumbEventWeek.beVisible()
                binding.imgBgTaskGeneral.c()
                binding.textView3.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.m
                    )
                )
                val drawable: Drawable = binding.constraintLayout.background
                drawable.applyColorFilter(
                    ContextCompat.getColor(
                        requireContext(), com.google.android.adslib.R.color.c
                    )
                )
            } else {
                binding.imgThumbEventWeek.a()
                binding.imgBgTaskGeneral.beVisible()
                binding.textView3.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.y
                    )
                )
                val drawable: Drawable = binding.constraintLayout.background
                drawable.applyColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.g
                    )
                )
            }
            val currentTime = DateTime()
            val listWeek: ArrayList<DateTime> = java.util.ArrayList()

            for (i in -weekSpan..weekSpan) {
                // Takes the Monday of each week from 55 weeks before to 55 weeks after today's
                // week. Today's time of day is kept here; loadWeek later moves it to midnight.
                val newTask = currentTime.withDayOfWeek(1).plusWeeks(i)
                listWeek.add(newTask)
            }

            if (requireActivity() is MainActivity) {


                binding.middleRecyclerView.listener =
                    object : MiddleItemRecyclerview.MiddleItemSelectedListener {
                        // The position the recycler view reports as centred is passed to the
                        // adapter's selectItem.
                        override fun onItemSelected(midPos: Int) {
                            (binding.middleRecyclerView.adapter as WeekAdapter).selectItem(midPos)
                        }
                    }
                val weekAdapter = WeekAdapter(requireActivity() as MainActivity,
                    listWeek,
                    object : WeekAdapter.WeekItemClickListener {
                        override fun onWeekSelected(dateTime: DateTime) {
                            // Tapping a week loads it, which also updates currentDate.
                            loadWeek(dateTime)
                        }

                    }).apply {
                    selectItem(weekSpan)
                }

                // Scrolling is blocked while the list jumps to position 53 (weekSpan - 2) and is
                // re-enabled after one second. The delayed callback can run after the view is
                // gone, so it is wrapped in a try.
                binding.middleRecyclerView.setEnableScroll(false)
                binding.middleRecyclerView.scrollToPosition(weekSpan - 2)
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        binding.middleRecyclerView.setEnableScroll(true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }, 1000)
                binding.middleRecyclerView.adapter = weekAdapter
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // This listener is set outside the try, so it is attached even when the setup above fails
        // with IllegalStateException.
        binding.textView3.setOnClickListener {
            openWithTracking("TASK_MANAGER_SHOW_MORE_WEEK")
        }
    }

    /**
     * Opens the detail sheet for the task. Saving or deleting there reloads the week in
     * currentDate, so the counts and the progress stay in step.
     */
    override fun onTaskClicked(task: Event) {
        try {
            requireActivity().logEvent("TASK_MANAGER_WEEK_DETAIL")
            if (requireActivity() is MainActivity) {
                DetailEventBottomDialog(
                    requireActivity() as MainActivity,
                    task,
                    object : DetailEventDialogListener {
                        override fun onEventSaved() {
                            loadWeek(currentDate)
                        }

                        override fun onEventDeleted() {
                            loadWeek(currentDate)
                        }
                    }
                ).show()
            }
        }catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
