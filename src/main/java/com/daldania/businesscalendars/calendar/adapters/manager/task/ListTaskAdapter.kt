/*
 * Shows a flat list of tasks in which entries with id -1 are section headings and all other
 * entries are task cards. Each card parses the task's subtasks JSON with Gson, builds one row per
 * subtask, and derives a percentage, a check icon and a progress bar from how many subtasks are
 * done. Tasks without subtasks fall back to their own completion state. When toggling a subtask
 * changes whether the task counts as complete, the task is stored on a background thread as a
 * non-repeating copy linked by parentId, and a MainActivity host is then refreshed. Taps on the
 * card or its main icon are reported to the listener.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.task

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.ItemSubTaskInDetailBinding
import com.daldania.businesscalendars.calendar.databinding.ItemTaskDetailBinding
import com.daldania.businesscalendars.calendar.databinding.ItemTitleTaskDetailBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isClickBlocked
import java.text.SimpleDateFormat
import java.util.Date

class ListTaskAdapter(
    private val activity: SimpleActivity,
    private val allTasks: ArrayList<Event>,
    private val listener: ListTaskItemClickListener
) : RecyclerView.Adapter<ListTaskAdapter.ViewHolder>() {

    /**
     * Two view types are used: headings get -1 and task cards get 0.
     */
    private val viewTypeTitle = -1
    private var viewTypeItem = 0
    /**
     * Gson needs the reflected generic type to build Subtask objects instead of untyped maps.
     */
    private val subtaskListType = object : TypeToken<List<Subtask>>() {}.type

    interface ListTaskItemClickListener {
        fun onTaskClicked(task: Event)
        fun onTaskCompletionChanged(task: Event, isComplete: Boolean)
    }

    override fun getItemCount(): Int = allTasks.size
    /**
     * A null id counts as a card, and only the exact value -1 marks a heading. For example, id 5
     * gives a card, id null gives a card, and id -1 gives a title.
     */
    override fun getItemViewType(position: Int): Int {
        // entries with id -1 are section titles
        return if (allTasks[position].id == null || allTasks[position].id != -1L) viewTypeItem else viewTypeTitle
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // These fixed strings are used only when a task has no subtasks or its subtask JSON fails
        // to parse.
        val defaultPercent = "0%"
        val completePercent = "100%"
        val colorText = if (activity.config.isDarkTheme) R.color.white else R.color.black

        if (getItemViewType(position) != viewTypeTitle) {
            // This cast is valid because onCreateViewHolder inflates ItemTaskDetailBinding for
            // every view type other than the title type.
            val viewBinding = holder.binding as ItemTaskDetailBinding
            Log.d("ListTaskAdapter", "${allTasks[position].source}")
            viewBinding.footerLayout.background.applyColorFilter(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.card_background_dark else R.color.white
                )
            )
            val isCompleted = allTasks[position].isTaskCompleted()

            // dateText shows the title and statusText shows the start date. startTS is in seconds
            // and is scaled to milliseconds for Date, so 86400 becomes 86400000.
            viewBinding.dateText.text = allTasks[position].title
            viewBinding.dateText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    colorText
                )
            )
            viewBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    colorText
                )
            )
            viewBinding.timeText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    colorText
                )
            )

            viewBinding.statusText.text =
                SimpleDateFormat("dd/MM/yyyy").format(Date(allTasks[position].startTS * 1000))
            var listSubtask = arrayListOf<Subtask>()
            // Subtask rows left by an earlier bind of this recycled view are cleared, otherwise
            // new rows would pile up under old ones.
            viewBinding.headerLayout.removeAllViews()
            // A subtasks value that Gson cannot turn into a list lands in the catch branch, which
            // draws the same fallback state as an empty list.
            try {
                val gsonSubtask = Gson()
                listSubtask = gsonSubtask.fromJson(allTasks[position].subtasks, subtaskListType)
                if (listSubtask.isNotEmpty()) {

                    listSubtask.forEach { subtask ->
                        addSubtaskView(viewBinding, allTasks[position], listSubtask, subtask)
                    }
                    // The list is non-empty here, so updateProgress divides by a non-zero size.
                    // Calling it during bind can also persist the task if the subtasks' done count
                    // disagrees with isTaskCompleted().
                    updateProgress(viewBinding, listSubtask, allTasks[position])
                    viewBinding.dateLayout.e()
                } else {

                    viewBinding.iconView.setImageResource(if (isCompleted) R.drawable.ic_checked else R.drawable.ic_unchecked)
                    viewBinding.progressBar.progress = if (isCompleted) 100 else 0
                    viewBinding.timeText.text = if (isCompleted) completePercent else defaultPercent
                    viewBinding.dateLayout.a()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewBinding.iconView.setImageResource(if (isCompleted) R.drawable.ic_checked else R.drawable.ic_unchecked)
                viewBinding.progressBar.progress = if (isCompleted) 100 else 0
                viewBinding.timeText.text = if (isCompleted) completePercent else defaultPercent
                viewBinding.dateLayout.a()
            }

            viewBinding.contentLayout.setOnClickListener {
                listener.onTaskClicked(allTasks[position])
            }
            // The main icon only reports the inverted completion state and leaves the change to
            // the listener. When isClickBlocked() is true, the tap does nothing.
            viewBinding.iconView.setOnClickListener {
                if (activity.isClickBlocked()) {
                    return@setOnClickListener
                }
                val isCompleted = !allTasks[position].isTaskCompleted()
                listener.onTaskCompletionChanged(allTasks[position], isCompleted)
            }
        } else {
            val viewBinding = holder.binding as ItemTitleTaskDetailBinding
            viewBinding.titleText.text = allTasks[position].title
            viewBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    colorText
                )
            )
        }
    }

    /**
     * Both the icon and the title toggle the same Subtask instance in place. That instance is also
     * an element of listSubtask, so updateProgress sees the change when it recounts.
     */
    private fun addSubtaskView(
        viewHolder: ItemTaskDetailBinding,
        task: Event,
        listSubtask: ArrayList<Subtask>,
        subTask: Subtask
    ) {

        val subTaskBindingInner =
            ItemSubTaskInDetailBinding.inflate(activity.layoutInflater, viewHolder.headerLayout, false)
        subTaskBindingInner.titleText.text = subTask.title
        subTaskBindingInner.titleText.setTextColor(
            ContextCompat.getColor(
                activity,
                if (activity.config.isDarkTheme) R.color.white else R.color.black
            )
        )
        subTaskBindingInner.icon.apply {
            this.setImageResource(if (subTask.isDone) R.drawable.ic_checked else R.drawable.ic_unchecked)
            this.setOnClickListener {
                subTask.isDone = !subTask.isDone
                this.setImageResource(if (subTask.isDone) R.drawable.ic_checked else R.drawable.ic_unchecked)
                updateProgress(viewHolder, listSubtask, task)
            }
        }
        subTaskBindingInner.titleText.setOnClickListener {
            subTask.isDone = !subTask.isDone
            subTaskBindingInner.icon.setImageResource(if (subTask.isDone) R.drawable.ic_checked else R.drawable.ic_unchecked)
            updateProgress(viewHolder, listSubtask, task)
        }
        // The row's view id is taken from the subtask id.
        subTaskBindingInner.root.id = subTask.id
        viewHolder.headerLayout.addView(subTaskBindingInner.root)
    }

    /**
     * Integer division truncates: with 2 of 3 done, 200 / 3 gives 66%, and only all done gives
     * exactly 100. An empty list would throw ArithmeticException, so callers pass non-empty lists.
     * isCompletedStateChanged compares the new result with the task's state before its flags are
     * rewritten below.
     */
    @SuppressLint("SetTextI18n")
    private fun updateProgress(
        viewbinding: ItemTaskDetailBinding,
        listSubtask: ArrayList<Subtask>,
        task: Event
    ) {
        val completedSubtasks = listSubtask.count { it.isDone }
        val progressPercentage = completedSubtasks * 100 / listSubtask.size
        viewbinding.timeText.text = "$progressPercentage%"
        viewbinding.progressBar.progress = progressPercentage
        viewbinding.iconView.setImageResource(if (progressPercentage == 100) R.drawable.ic_checked else R.drawable.ic_unchecked)
        val isTaskCompleted = progressPercentage == 100
        val isCompletedStateChanged = isTaskCompleted != task.isTaskCompleted()
        // The flags are rewritten on the shared Event. When not all subtasks are done the value
        // goes through e(8), otherwise bit value 8 is ORed in.
        if (progressPercentage != 100) {
            task.flags = task.flags.e(8)
        } else {
            task.flags = task.flags or 8
        }
        viewbinding.iconView.setImageResource(if (isTaskCompleted) R.drawable.ic_checked else R.drawable.ic_unchecked)
        viewbinding.progressBar.progress = if (isTaskCompleted) 100 else progressPercentage
        viewbinding.timeText.text = if (isTaskCompleted) "100%" else "$progressPercentage%"
        // The task is written back only when its completion state changes. The current occurrence
        // gets a repetition exception at startTS, and the task is then saved as a standalone copy:
        // parentId keeps the old id, id is cleared and every repeat field is zeroed. task.id must
        // be non-null or !! throws. Because task is the instance held in allTasks, these edits are
        // seen by later binds.
        if (isCompletedStateChanged) {
            ensureBackgroundThread {
                activity.eventsHelper.addEventRepetitionException(task.id!!, task.startTS, true)
                task.parentId = task.id!!
                task.id = null
                task.repeatInterval = 0
                task.repeatRule = 0
                task.repeatLimit = 0L
                task.flags = if (!isTaskCompleted) task.flags.e(8) else task.flags.or(8)
                // completeStatus is 1 only when the task is complete and its start lies in the
                // past. For example, a startTS of 100 s becomes 100000 ms, which is before now, so
                // the value is 1.
                task.completeStatus = if (isTaskCompleted && System.currentTimeMillis() - task.startTS * 1000 > 0) 1 else 0
                // The toggled subtask states are serialised back into the task so they are stored
                // with it.
                task.subtasks = Gson().toJson(listSubtask)
                activity.eventsHelper.updateEvent(task) {
                    activity.runOnUiThread {
                        try {
                            val listTemp = arrayListOf<Event>()
                            allTasks.forEach {
                                if (it.id == null || it.id != -1L) {
                                    listTemp.add(it)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Only a MainActivity host is refreshed after updateEvent finishes, and other
                    // hosts get no refresh from here.
                    if (activity is MainActivity) {
                        activity.refreshFragments()
                        activity.refreshUi()
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Title rows inflate the heading layout and every other type inflates the task card. The
        // holder stores the binding as the ViewBinding supertype, so onBindViewHolder casts it
        // according to the view type.
        val binding: ViewBinding = if (viewType == viewTypeTitle) {
            ItemTitleTaskDetailBinding.inflate(LayoutInflater.from(activity), parent, false)
        } else {
            ItemTaskDetailBinding.inflate(LayoutInflater.from(activity), parent, false)
        }
        return ViewHolder(binding)
    }

    class ViewHolder(view: ViewBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ViewBinding = view
    }
}
