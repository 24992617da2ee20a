/*
 * Shows the overdue-tasks tab of the task manager: it fetches events from timestamp 0 up to a
 * cutoff time, filters them to visible tasks that are not completed, sorts them by start time and
 * binds them to a ListTaskAdapter. The events callback is moved onto the UI thread before any view
 * is touched. Completion toggles take the background path through saveTaskCompletion, which splits
 * the occurrence off its series and then refreshes MainActivity. The binding is set in
 * onCreateView, so loading, ads and list setup only work after the view exists.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.TaskTaskChartActivity
import com.daldania.businesscalendars.calendar.adapters.manager.task.ListTaskAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskExpiredBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.toTimestamp
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class TaskExpiredManagerFragment : TaskListManagerBaseFragment() {

    private lateinit var binding: FragmentTaskExpiredBinding

    override fun reload() {
        // Passes a fresh DateTime so the cutoff moves forward to the moment of each reload.
        loadTasks(DateTime())
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun loadTasks(dateTime: DateTime) {
        try {
            // The binding is read into a local so the callback uses this view's binding; if it is
            // not yet initialised, the read throws and the catch below handles it.
            val binding = this.binding
            // The pattern gives the full weekday name, a two-digit day, the full month name and a
            // four-digit year, in the default locale.
            val format = SimpleDateFormat("EEEE dd MMMM, yyyy")
            // A detached fragment has no context, so no query is made and the list is left as it
            // was.
            if (context != null) {
                // The callback may arrive off the main thread, which is why onEventsLoaded hops to
                // the UI thread before binding.
                EventsHelper(requireContext()).getEvents(0L, dateTime.toTimestamp()) { listTasks ->
                    onEventsLoaded(this, binding, format, dateTime, listTasks)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onEventsLoaded(
        fragment: TaskExpiredManagerFragment,
        binding: FragmentTaskExpiredBinding,
        dateFormat: SimpleDateFormat,
        dateTime: DateTime,
        listTaskExpired: ArrayList<Event>
    ) {
        // If the fragment has lost its activity by the time results arrive, they are dropped.
        fragment.activity?.runOnUiThread {
            bindExpiredTasks(binding, dateFormat, dateTime, listTaskExpired, fragment)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindExpiredTasks(
        binding: FragmentTaskExpiredBinding,
        dateFormat: SimpleDateFormat,
        dateTime: DateTime,
        listTaskExpired: ArrayList<Event>,
        fragment: TaskExpiredManagerFragment
    ) {
        try {
            // The header shows the cutoff date, not the dates of the listed tasks.
            binding.textView4.text = dateFormat.format(dateTime.toDate())

            // Example: of five returned events, one plain event and two completed tasks are
            // dropped, leaving two.
            val listTask = listTaskExpired.filter {
                it.isTask() && !it.isTaskCompleted() && !it.isHidden()
            }

            // The total counts only the filtered tasks, not every event the query returned.
            binding.textView1.text =
                fragment.getString(R.string.total_task) + ": ${listTask.size}"

            if (listTask.isNotEmpty()) {
                val sorted = listTask.toMutableList()
                // sortBy is stable, so tasks with the same startTS keep the order the helper
                // returned them in.
                if (sorted.size > 1) {
                    sorted.sortBy { it.startTS }
                }
                // toMutableList on a collection builds an ArrayList, so this cast holds.
                fragment.setTaskList(sorted as ArrayList<Event>)

                if (!requireContext().isPremium()) {
                    binding.flNativeAds.e()
                }
            } else {
                // In the empty case no new adapter is set; both views only go through the same
                // call.
                binding.rcvAllTask.a()
                binding.flNativeAds.a()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on a background thread; it turns this one occurrence into its own event and leaves the
     * rest of the series untouched.
     */
    private fun saveTaskCompletion(fragment: TaskExpiredManagerFragment, task: Event, isManual: Boolean) {
        // Save the task as a standalone event without repetition
        fragment.requireActivity().eventsHelper.addEventRepetitionException(task.id!!, task.startTS, true)
        // The exception above must be added while task.id is still set, and parentId must be
        // copied before the id is cleared. With a null id, updateEvent receives the event as a new
        // row.
        task.parentId = task.id!!
        task.id = null
        task.repeatRule = 0
        task.repeatInterval = 0
        task.repeatLimit = 0L
        // Because this line rewrites flags from isManual, the stored flags follow isComplete
        // rather than the toggle done in onTaskCompletionChanged. Example: flags 1 with isManual
        // true gives 9.
        task.flags = if (!isManual) task.flags.e(8) else task.flags or 8
        // This is 1 only when isManual is true and the current time is past startTS (seconds,
        // scaled to milliseconds).
        task.completeStatus = if (isManual && System.currentTimeMillis() - task.startTS * 1000 > 0) 1 else 0
        // The refresh only runs when the host is MainActivity, as checked in refreshMainActivity.
        fragment.requireActivity().eventsHelper.updateEvent(task) {
            refreshMainActivity(fragment)
        }
    }

    private fun refreshMainActivity(fragment: TaskExpiredManagerFragment) {
        (fragment.activity as? MainActivity)?.run {
            refreshUi()
            refreshFragments()
        }
    }

    private fun openAllTasks(fragment: TaskExpiredManagerFragment, view: View) {
        try {
            requireContext().logEvent("TASK_MANAGER_SHOW_MORE_ALL")
            // A fragment's context is its host activity; MainActivity opens the chart itself, and
            // any other host starts TaskTaskChartActivity.
            if (context is MainActivity) {
                (context as MainActivity).openTaskChart()
            } else {
                startActivity(Intent(requireContext(), TaskTaskChartActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNativeAds() {
        try {
            // Native ads stay hidden in both cases
            if (!requireContext().isPremium()) {
                // requireContext throws IllegalStateException when the fragment is detached, which
                // the catch below absorbs.
                binding.flNativeAds.a()
            } else {
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun setTaskList(listTask: ArrayList<Event>) {
        try {
            binding.rcvAllTask.e()
            // A new adapter is built on every load; the host must be a MainActivity, and this
            // fragment is passed in alongside the list.
            binding.rcvAllTask.adapter =
                ListTaskAdapter(requireActivity() as MainActivity, listTask, this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The flags on the in-memory task are flipped according to its current completion state before
     * the save starts.
     */
    override fun onTaskCompletionChanged(task: Event, isComplete: Boolean) {
        // Bit 8 of the flags marks a task as completed
        if (task.isTaskCompleted()) {
            task.flags = task.flags.e(8)
        } else {
            task.flags = task.flags or 8
        }
        // The database write is kept off the main thread; isComplete goes on as isManual.
        ensureBackgroundThread {
            saveTaskCompletion(this, task, isComplete)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaskExpiredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            updateNativeAds()
            // The two branches swap which header image is used, the colour of the "show more" text
            // and the colour applied to the header background.
            if (requireContext().config.isThumbnailTheme) {
                binding.imgThumbEventGeneral.e()
                binding.imgBgTaskGeneral.c()
                binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.show_more_thumbnail_theme))
                binding.constraintLayout.background.a(
                    ContextCompat.getColor(requireContext(), com.google.android.adslib.R.color.c)
                )
            } else {
                binding.imgThumbEventGeneral.a()
                binding.imgBgTaskGeneral.e()
                binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.show_more_default))
                binding.constraintLayout.background.a(
                    ContextCompat.getColor(requireContext(), R.color.task_header_background)
                )
            }
            // The first load happens only after the theme is applied; an IllegalStateException
            // from any earlier step skips it.
            loadTasks(DateTime())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // This is set outside the try, so the listener is attached even if the themed setup above
        // fails.
        binding.textView3.setOnClickListener {
            openAllTasks(this, it)
        }
    }

    override fun onTaskClicked(task: Event) {
        try {
            requireActivity().logEvent("TASK_MANAGER_EXPIRED_DETAIL")
            // Other hosts get no detail dialog; saving or deleting in the dialog reloads the list
            // with the current time.
            if (requireActivity() is MainActivity) {
                DetailEventBottomDialog(
                    requireActivity() as MainActivity,
                    task,
                    object : DetailEventDialogListener {
                        override fun onEventSaved() {
                            loadTasks(DateTime())
                        }

                        override fun onEventDeleted() {
                            loadTasks(DateTime())
                        }
                    }
                ).show()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
