/*
 * Lets the user preview and save the calendar font size. The working value starts from config, the
 * plus and minus controls change it within bounds, and they update both the preview calendar and
 * the number label. config is written only when the save control is tapped, so leaving any other
 * way discards the change. Colors follow config.isDarkTheme, and a banner ad is attached to the
 * activity lifecycle.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivitySetFontSizeBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner

class SetFontSizeActivity : SimpleActivity() {
    /**
     * Placeholder only; onCreate overwrites it with config.fontSize before any control can change
     * it.
     */
    private var fontSize = 10
    private lateinit var binding: ActivitySetFontSizeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivitySetFontSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTopBar(binding.btnsView)
        setThemedBackground(binding.layoutFontCalendarView)

        binding.container.setBackgroundColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.E else R.color.M))
        binding.btnTools.background.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.fontCalendarView.background.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.textView4.setTextColor(config.textColor)
        fontSize = config.fontSize

        loadBannerAd()
        setupViews()
    }

    private fun loadBannerAd() {
        val ad = AdManager(this, lifecycle, "SetFontSize")
        // Places the banner in its container above the font layout; the banner style comes from
        // config.bannerType.
        initBanner(ad, binding.topBannerAdContainer, binding.layoutFontCalendarView, config.bannerType)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.textView4.text = config.fontSize.toString()
        // The label shows the allowed range as fixed text, matching the bounds in changeFontSize.
        binding.textView5.text = getString(R.string.p) + " " + ("(4 - 18)")
        setupClickListeners()
    }

    // Font size is kept within 4..18
    private fun changeFontSize(isIncrement: Boolean) {
        // Examples: incrementing at 18 returns before the preview or label is touched, while
        // incrementing 10 gives 11 and updates both.
        if (isIncrement) {
            if (fontSize == 18) return
            fontSize++
        } else {
            if (fontSize == 4) return
            fontSize--
        }
        binding.fontCalendarView.updateFontSize(fontSize)
        binding.textView4.text = fontSize.toString()
    }

    private fun setupClickListeners() {
        // imgLarge decreases the size and imgMedium increases it; the mapping follows the
        // listeners, not the view names.
        binding.imgLarge.setOnClickListener { changeFontSize(false) }
        binding.imgMedium.setOnClickListener { changeFontSize(true) }
        binding.textView6.setOnClickListener { saveFontSizeAndFinish() }
        // imgSmall leaves through back handling, so the previewed size is not saved.
        binding.imgSmall.setOnClickListener { onBackPressed() }
    }

    private fun saveFontSizeAndFinish() {
        // This is the only place the new size is persisted.
        config.fontSize = fontSize
        finish()
    }


}
