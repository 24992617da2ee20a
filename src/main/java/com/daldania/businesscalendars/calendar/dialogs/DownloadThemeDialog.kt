/*
 * Asks the user to confirm downloading a theme, with free or paid wording chosen by isFree.
 * onCreate picks the title and message strings and themes the view. It then wires firstImage to
 * close the dialog and progressLayout to request the download through DownloadThemListener.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogDownloadThemeBinding
import com.daldania.businesscalendars.calendar.extensions.config

class DownloadThemeDialog(
    private val mContext: Context,
    private val isFree: Boolean,
    private val callback: DownloadThemListener,
) :
    Dialog(mContext, R.style.f) {
    private lateinit var binding: DialogDownloadThemeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDownloadThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
  // With isFree true the title and message use J and K; otherwise they use L and D1.
  binding.titleText.text=mContext.getString(if (isFree)R.string.J else R.string.L)
        binding.messageText.text=mContext.getString(if (isFree)R.string.K else R.string.D1)
                binding.secondImage .b(isFree)
        binding.firstImage.setOnClickListener{
            onCloseClick()
        }
        binding.progressLayout.setOnClickListener{
            onDownloadClick()
        }
        // Every themed color here follows config.isDarkTheme: dark uses C, light uses Q, and the
        // background is A in dark mode or z in light mode.
        binding.contentLayout.setBackgroundResource(if (mContext.config.isDarkTheme)R.drawable.A else R.drawable.z)


        binding.actionText.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (mContext.config.isDarkTheme) R.color.C else R.color.Q
            )
        )
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (mContext.config.isDarkTheme) R.color.C else R.color.Q
            )
        )
        binding.firstImage.a(
            ContextCompat.getColor(
                mContext,
                if (mContext.config.isDarkTheme) R.color.C else R.color.Q
            )
        )
    }

    private fun onCloseClick() {
        // Close the dialog
        dismiss()
    }

    private fun onDownloadClick() {
       // The request goes out before the dialog is dismissed, so the listener runs while it is
       // still on screen.
       callback.onDownloadRequested()
        // Any exception thrown by dismiss is caught and dropped here, so it never reaches the
        // click dispatch after the request was already sent.
        try {
            dismiss()
        }
        catch (e:Exception)
        {

        }

    }

    interface DownloadThemListener {
        fun onDownloadRequested()
    }
}
