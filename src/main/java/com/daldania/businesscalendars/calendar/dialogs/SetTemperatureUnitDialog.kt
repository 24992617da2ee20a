/*
 * A two-option dialog for choosing between Fahrenheit and Celsius. It has the same structure as
 * the start-of-week dialog. onCreate seeds isFahrenheit from config.useFahrenheit, sets the icons
 * with d, labels the two options and routes four views to onClick. The choice stays pending until
 * labelFour saves it to config.temperatureUnitFahrenheit and notifies the listener. labelOne
 * closes the dialog without saving.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSetTemperatureUnitBinding
import com.daldania.businesscalendars.calendar.extensions.config

class SetTemperatureUnitDialog(
    private val context: Context, private val listener: SetTemperatureUnitListener
) : Dialog(context, R.style.f) {

    private var isFahrenheit = true
    private lateinit var binding: DialogSetTemperatureUnitBinding

    /**
     * The lint check is suppressed because the labels below are built by concatenating a resource
     * string with a literal unit suffix.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSetTemperatureUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFahrenheit = context.config.useFahrenheit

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

        // The unit symbols are appended in code rather than taken from resources, so a translation
        // changes only the word, not "(°F)" or "(°C)".
        binding.labelThree.text = "${context.getString(R.string.Z)} (°F)"
        binding.labelTwo.text = "${context.getString(R.string.o)} (°C)"

        binding.firstIcon.d(isFahrenheit)
        binding.secondIcon.d(!isFahrenheit)

        binding.firstOption.setOnClickListener { onClick(it) }
        binding.secondOption.setOnClickListener { onClick(it) }
        binding.labelOne.setOnClickListener { onClick(it) }
        binding.labelFour.setOnClickListener { onClick(it) }

        // The background and the text color of the three labels follow config.isDarkMode.
        binding.container.setBackgroundResource(if (context.config.isDarkMode) R.drawable.A else R.drawable.z)
        val textColor =
            ContextCompat.getColor(context, if (context.config.isDarkMode) R.color.C else R.color.Q)
        binding.apply {
            labelFive.setTextColor(textColor)
            labelTwo.setTextColor(textColor)
            labelThree.setTextColor(textColor)

        }


    }

    /**
     * Option clicks update only the pending flag and the icons, and nothing is stored until the
     * labelFour branch runs.
     */
    private fun onClick(v: View) {
        when (v.id) {

            binding.firstOption.id -> {
                isFahrenheit = false
                binding.firstIcon.e()
                binding.secondIcon.c()

            }

            binding.secondOption.id -> {
                isFahrenheit = true
                binding.secondIcon.e()
                binding.firstIcon.c()

            }

            binding.labelOne.id -> dismiss()

            binding.labelFour.id -> {
                // Saving happens before the listener call and dismiss, so the listener reads the
                // updated setting.
                context.config.temperatureUnitFahrenheit = isFahrenheit
                listener.onTemperatureUnitConfirmed()
                dismiss()
            }
        }
    }

    interface SetTemperatureUnitListener {
        fun onTemperatureUnitConfirmed()
    }

}
