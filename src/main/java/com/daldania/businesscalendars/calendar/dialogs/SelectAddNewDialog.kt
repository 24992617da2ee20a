/*
 * Lets the user choose between adding an event or a task. Either button dismisses the dialog and
 * then reports the choice to the listener as a Boolean, true for a task. Colours come from config,
 * and the dark-theme flag decides the option panel's background.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSelectAddNewBinding
import com.daldania.businesscalendars.calendar.extensions.config

class SelectAddNewDialog(mContext: Context, private val listener : SelectAddNewListener) : Dialog(mContext, R.style.f) {
    private lateinit var binding : DialogSelectAddNewBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectAddNewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Dark theme uses a fixed colour resource; otherwise the panel takes config.primaryColor.
        val backgroundColor = if (context.config.isDarkTheme)  ContextCompat.getColor(context,com.simplemobiletools.commons.R.color.v) else context.config.primaryColor

        // The label joins two strings with " / " in code, which is what the suppressed SetTextI18n
        // check flags.
        binding.tvBtnAddNote.text = "${context.getString(R.string.E0)} / ${context.getString(R.string.F0)}"

        binding.layoutOption.background = context.resources.b(com.simplemobiletools.commons.R.drawable.b, backgroundColor)
        binding.btnAddEvent.setOnClickListener {
            onEventClick(it)
        }
        binding.btnAddTake.setOnClickListener {
            onTaskClick(it)
        }

        val textViews = arrayOf(binding.tvBtnAddNote,binding.btnAddEvent,binding.btnAddTake)

        textViews.forEach {
            it.setTextColor(context.config.textColor)
        }
    }
    private fun onEventClick(view: View){
        // The dialog is dismissed before the listener runs; the event button passes false.
        dismiss()
        listener.onAddTypeSelected(false)
    }
    private fun onTaskClick(view: View){
        dismiss()
        listener.onAddTypeSelected(true)
    }

    fun interface SelectAddNewListener{
        fun onAddTypeSelected(isTask : Boolean)
    }
}
