/*
 * A settings screen where the user turns the weather display on or off and picks temperature, wind
 * and weather units. Each choice is written to config as soon as it is tapped, and the matching
 * option views are restyled at the same time. onCreate inflates the binding, themes the screen and
 * seeds the switch from config. It then sets up the banner, replays the stored units through the
 * same apply methods the click listeners use, and attaches those listeners.
 */
package com.daldania.businesscalendars.calendar.activities

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityWeatherSettingBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner

class WeatherSettingActivity : SimpleActivity() {

    /**
     * Assigned in onCreate before any setup helper runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWeatherSettingBinding

    private fun setupBanner() {
        // The ad manager is tied to this activity's lifecycle and tagged with the screen name,
        // then handed to initBanner with both containers and the stored ads flag.
        val veBannerManager = AdManager(this, lifecycle, "WeatherSetting")
        initBanner(
            veBannerManager,
            binding.bannerContainer,
            binding.frameLayout,
            config.isAdsEnabled
        )
    }

    private fun setupSettings() {
        binding.switchCompat.s()

        // Replaying the stored values makes the highlighted options match saved settings when the
        // screen opens; each call writes the same value back to config.
        applyTemperatureUnit(config.isUseCelsius)


        applyWindUnit(config.isUseInch)


        applyWeatherUnit(config.weatherUnit)
    }

    private fun setupClickListeners() {
        binding.linearLayout.setOnClickListener { toggleWeather() }
        binding.firstText.setOnClickListener { applyTemperatureUnit(true) }
        binding.thirdText.setOnClickListener { applyTemperatureUnit(false) }
        binding.fourthText.setOnClickListener { applyWindUnit(true) }
        binding.eighthText.setOnClickListener { applyWindUnit(false) }
        binding.seventhText.setOnClickListener { applyWeatherUnit(1) }
        binding.fifthText.setOnClickListener { applyWeatherUnit(2) }
        binding.sixthText.setOnClickListener { applyWeatherUnit(3) }
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    /**
     * Config is written before repainting, so the highlighted view always reflects what was saved.
     * For example, true gives firstText the selected drawable and color and thirdText the other
     * pair.
     */
    private fun applyTemperatureUnit(useCelsius: Boolean) {
        config.isUseCelsius = useCelsius
        binding.firstText.background = ContextCompat.getDrawable(this, if (useCelsius) R.drawable.x else R.drawable.J)
        binding.firstText.setTextColor(ContextCompat.getColor(this, if (useCelsius) R.color.C else R.color.B))
        binding.thirdText.background = ContextCompat.getDrawable(this, if (!useCelsius) R.drawable.w else R.drawable.I)
        binding.thirdText.setTextColor(ContextCompat.getColor(this, if (!useCelsius) R.color.C else R.color.B))
    }

    private fun applyWindUnit(useInch: Boolean) {
        config.isUseInch = useInch
        binding.fourthText.background = ContextCompat.getDrawable(this, if (useInch) R.drawable.w else R.drawable.I)
        binding.fourthText.setTextColor(ContextCompat.getColor(this, if (useInch) R.color.C else R.color.B))
        binding.eighthText.background = ContextCompat.getDrawable(this, if (!useInch) R.drawable.x else R.drawable.J)
        binding.eighthText.setTextColor(ContextCompat.getColor(this, if (!useInch) R.color.C else R.color.B))
    }

    /**
     * Units 1, 2 and 3 map to seventhText, fifthText and sixthText; any other value leaves all
     * three unselected.
     */
    private fun applyWeatherUnit(unit: Int) {
        config.weatherUnit = unit
        binding.seventhText.background = ContextCompat.getDrawable(this, if (unit == 1) R.drawable.w else R.drawable.I)
        binding.seventhText.setTextColor(ContextCompat.getColor(this, if (unit == 1) R.color.C else R.color.B))
        // Unlike its siblings, fifthText gets a plain background color rather than a drawable.
        binding.fifthText.setBackgroundColor(ContextCompat.getColor(this, if (unit == 2) R.color.c else com.simplemobiletools.commons.R.color.g))
        binding.fifthText.setTextColor(ContextCompat.getColor(this, if (unit == 2) R.color.C else R.color.B))
        binding.sixthText.background = ContextCompat.getDrawable(this, if (unit == 3) R.drawable.x else R.drawable.J)
        binding.sixthText.setTextColor(ContextCompat.getColor(this, if (unit == 3) R.color.C else R.color.B))
    }

    private fun toggleWeather() {
        // The stored flag is flipped before the switch is toggled; because onCreate seeded the
        // switch from config, both stay in step when the row is tapped.
        val isEnabled = !config.isWeatherEnabled
        config.isWeatherEnabled = isEnabled
        binding.switchCompat.toggle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setupTopBar(binding.secondFrameLayout)
        setThemedBackground(binding.frameLayout)
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.E else R.color.M))
        binding.linearLayout.background.applyColorFilter(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.G else R.color.C))
        binding.secondText.setTextColor(config.textColor)
        binding.tenthText.setTextColor(config.textColor)
        binding.ninthText.setTextColor(config.textColor)
        binding.eleventhText.setTextColor(config.textColor)
        // Set before any listener is attached, so the initial state comes only from config.
        binding.switchCompat.isChecked = config.isWeatherEnabled
        // These run after setContentView so every binding view already exists.
        setupBanner()
        setupSettings()
        setupClickListeners()
    }

}
