/*
 * A two-option dialog that records whether the week starts on Monday. onCreate seeds
 * startsOnMonday from config and calls d with opposite booleans on the two icons, so they show the
 * stored state. It then routes four clickable views to onClick. Option clicks change only
 * startsOnMonday and the icons. labelOne closes the dialog without saving, and labelFive writes
 * the pending value to config, notifies the listener and closes.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSetStartWeekBinding
import com.daldania.businesscalendars.calendar.extensions.config

class SetStartWeekDialog(private val context: Context, private val listener: SetStartWeekListener) :
    Dialog(context, R.style.f) {
    private var startsOnMonday = true
    private lateinit var binding: DialogSetStartWeekBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSetStartWeekBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Seeding from config means that confirming without touching either option writes the
        // stored value back unchanged.
        startsOnMonday = context.config.startWeekOnMonday

        binding.firstIcon.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.c
            )
        )
        binding.secondIcon.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.c
            )
        )

        binding.firstIcon.d(context.config.startWeekOnMonday)
        binding.secondIcon.d(!context.config.startWeekOnMonday)

        binding.firstOption.setOnClickListener { onClick(it) }
        binding.secondOption.setOnClickListener { onClick(it) }
        binding.labelOne.setOnClickListener { onClick(it) }
        binding.labelFive.setOnClickListener { onClick(it) }

        // Both the background drawable and the label text color depend on config.isDarkMode.
        binding.container.setBackgroundResource(if (context.config.isDarkMode) R.drawable.A else R.drawable.z)
        val textColor =
            ContextCompat.getColor(context, if (context.config.isDarkMode) R.color.C else R.color.Q)
        binding.apply {
            labelFour.setTextColor(textColor)
            labelThree.setTextColor(textColor)
            labelTwo.setTextColor(textColor)
        }

    }

    /**
     * Matching is done on ids read from binding, which onCreate assigns before any view can be
     * clicked. A click from any other view does nothing.
     */
    private fun onClick(v: View) {
        when (v.id) {

            binding.firstOption.id -> {
                startsOnMonday = false
                binding.firstIcon.e()
                binding.secondIcon.c()

            }

            binding.secondOption.id -> {
                startsOnMonday = true
                binding.secondIcon.e()
                binding.firstIcon.c()

            }

            binding.labelOne.id -> dismiss()

            binding.labelFive.id -> {
                // Config is written before the listener is called, so onStartWeekConfirmed already
                // sees the new value.
                context.config.startWeekOnMonday = startsOnMonday
                listener.onStartWeekConfirmed()
                dismiss()
            }
        }
    }

    /**
     * Callback used by the confirm branch in onClick, after the choice has been saved.
     */
    interface SetStartWeekListener {
        fun onStartWeekConfirmed()
    }
}
