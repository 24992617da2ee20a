/*
 * A dialog with two actions. It logs an event when it opens and, if isReset is true, replaces its
 * primary and secondary texts with other resources. A click on titleView only logs and closes the
 * dialog. A click on secondaryTextView first calls the listener's onThemeSelected, then logs the
 * same event name and closes. Theme color handling is limited to the background and primary text,
 * which follow config.isDarkMode.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSetThemeBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent

class SetThemeDialog(
    private val context: Context,
    private val isReset: Boolean,
    private val callback: SetThemeListener
) : Dialog(context, R.style.f) {

    private lateinit var binding: DialogSetThemeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSetThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context.logEvent("THEM_OPEN_SET_THEME_DIALOG")

        // When isReset is false, the texts defined in the layout are left in place.
        if (isReset) {

            binding.apply {
                primaryTextView.text = context.getString(R.string.H)
                secondaryTextView.text = context.getString(com.simplemobiletools.commons.R.string.Q)
            }
        }

        binding.apply {
            titleView.setOnClickListener { onClick(it) }
            secondaryTextView.setOnClickListener { onClick(it) }
        }

        binding.container.setBackgroundResource(if (context.config.isDarkMode) R.drawable.A else R.drawable.z)
        val textColor = ContextCompat.getColor(context,if (context.config.isDarkMode) R.color.C else R.color.Q)
        binding.primaryTextView.setTextColor(textColor)
    }

    private fun onClick(v: View) {
        when (v.id) {
            binding.titleView.id -> {
                context.logEvent("THEM_GO_TO_CALENDAR")
                // Any exception thrown by dismiss is swallowed here, so a failed dismiss never
                // escapes from the click handler.
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }

            binding.secondaryTextView.id -> {
                // The callback runs before logging and dismissing, so it still runs even if
                // dismiss later throws.
                callback.onThemeSelected()
                context.logEvent("THEM_GO_TO_CALENDAR")
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Implemented by the caller and triggered only by the secondaryTextView branch.
     */
    interface SetThemeListener {
        fun onThemeSelected()
    }
}
