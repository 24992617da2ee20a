/*
 * Shows a screen that closes only when startStar is tapped. Its container and five decorative
 * views are coloured for the dark or light theme saved in config.
 */
package com.daldania.businesscalendars.calendar.activities

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityQuestionMoodBinding
import com.daldania.businesscalendars.calendar.extensions.config

class QuestionMoodActivity : SimpleActivity() {
    private lateinit var binding: ActivityQuestionMoodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionMoodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        updateTextAndImageColors(binding.right3)

        // The dark theme uses E for the background and the light theme uses M.
        binding.container.setBackgroundColor(ContextCompat.getColor(this, if (config(this).isDarkTheme) R.color.E else R.color.M))
        binding.startStar.setOnClickListener { finish() }

        arrayListOf(binding.left2, binding.left3, binding.right2, binding.left1, binding.right1).forEach {
            // The safe call skips views without a background. Each of the others is tinted G in
            // the dark theme or C in the light theme.
            it.background?.applyColorFilter(ContextCompat.getColor(this, if (config(this).isDarkTheme) R.color.G else R.color.C))
        }
    }
}
