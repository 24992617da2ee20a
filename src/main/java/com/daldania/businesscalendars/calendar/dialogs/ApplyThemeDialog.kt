/*
 * Asks the user to confirm a theme, showing its thumbnail loaded by Glide from thumbPath. It tints
 * the card and title to match the dark or light setting. Each button logs its own event name,
 * calls the matching listener method and then dismisses, in that order, so one click yields one
 * listener call.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogApplyThemeBinding
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.logEvent

class ApplyThemeDialog(
    private val mContext: Context,
    private val thumbPath: String,
    private val applyListener: ApplyThemeListener
) : Dialog(mContext, R.style.f) {

    private lateinit var binding: DialogApplyThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogApplyThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the layout has no background drawable, the safe call skips tinting. Dark theme paints
        // the card G and light theme paints it C, while the title on the next line uses C in dark
        // and Q in light.
        binding.layoutContainer.background?.applyColorFilter(ContextCompat.getColor(mContext, if (mContext.getConfig().isDarkTheme) R.color.G else R.color.C))
        binding.thirdText.setTextColor(ContextCompat.getColor(mContext, if (mContext.getConfig().isDarkTheme) R.color.C else R.color.Q))
        Glide.with(mContext).load(thumbPath).into(binding.iconView)
        binding.secondText.setOnClickListener {
            onCancelClick(it)
        }
        binding.firstText.setOnClickListener {
            onApplyClick(it)
        }
    }

    private fun onCancelClick(view: View?) {
        mContext.logEvent("THEME_APPLY_DIALOG_CANCEL")
        applyListener.onCancel()
        dismiss()
    }

    private fun onApplyClick(view: View?) {
        mContext.logEvent("THEME_APPLY_DIALOG_APPLY")
        applyListener.onApply()
        dismiss()
    }

    /**
     * Only the two button handlers call these methods, each once per click.
     */
    interface ApplyThemeListener {
        fun onApply()

        fun onCancel()
    }

}
