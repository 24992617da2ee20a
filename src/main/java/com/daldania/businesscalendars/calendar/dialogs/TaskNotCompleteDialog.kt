/*
 * Shows a non-cancelable prompt stating how many events in allTaskNotComplete are still
 * unfinished, with a close icon and a confirm action. Each tap first reports to
 * TaskNotCompleteListener through onClose or onConfirm and then dismisses, so the listener runs
 * while the dialog is still showing. The icon, text and background colors follow
 * config.isDarkTheme.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.DialogTaskNotCompleteBinding
import com.daldania.businesscalendars.calendar.extensions.config

class TaskNotCompleteDialog(
    private val activity: SimpleActivity,
    private val allTaskNotComplete: ArrayList<Event>,
    private val listener: TaskNotCompleteListener
) : Dialog(activity, R.style.f) {
    private lateinit var binding: DialogTaskNotCompleteBinding

    interface TaskNotCompleteListener {
        fun onConfirm()
        fun onClose()
    }
    // 交互事件-----------------------------------------
    private fun onCloseClicked(view: View) {
        listener.onClose()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        listener.onConfirm()
        dismiss()
    }

    // onCreate
    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogTaskNotCompleteBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setCancelable(false)

        // The same color tints the close icon and the action text.
        val textColor = if (activity.config.isDarkTheme) {
            ContextCompat.getColor(activity, R.color.C)
        } else {
            ContextCompat.getColor(activity, R.color.Q)
        }
        binding.iconView.applyColorFilter(textColor)

        binding.actionView.setTextColor(textColor)
        // The ?. skips tinting when the content layout has no background.
        binding.contentLayout.background?.applyColorFilter(if (activity.config.isDarkTheme) {
            ContextCompat.getColor(activity, R.color.G)
        } else {
            ContextCompat.getColor(activity, R.color.C)
        })
        // The list size is passed as text into the R1 format string, so three events give "3"; the
        // format lint warning is suppressed on onCreate.
        binding.actionView.text = activity.getString(
            R.string.R1,
            allTaskNotComplete.size.toString()
        )

        // The icon closes and the subtitle confirms; with setCancelable(false), these two views
        // are the only ways for the user to leave.
        binding.iconView.setOnClickListener {
            onCloseClicked(it)
        }

        binding.subtitleView.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
