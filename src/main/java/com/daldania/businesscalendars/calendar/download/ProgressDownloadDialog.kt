/*
 * A dialog that shows download progress as a bar plus a percentage label, and passes a tap on its
 * icon to a ProgressDownloadListener. onCreate inflates the binding and tints the layout for the
 * current theme. updateProgress depends on that binding, so it can only run after onCreate.
 */
package com.daldania.businesscalendars.calendar.download

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogProgressDownloadBinding
import com.daldania.businesscalendars.calendar.extensions.config

class ProgressDownloadDialog(
    private val mContext: Context,
    private val listener: ProgressDownloadListener
) : Dialog(mContext, R.style.f) {

    private lateinit var binding: DialogProgressDownloadBinding

    /**
     * Call this only after the dialog has been created, for example by showing it. Before that the
     * lateinit binding is unset and accessing it throws. Example: 42 moves the bar to 42 and sets
     * the label to "42%".
     */
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.titleText.text = "$progress%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProgressDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Despite its name, textColor holds the dark-theme flag, and it picks both the background
        // tint and the message colour.
        val textColor = mContext.config.isUsingDarkTheme
        binding.contentLayout.background?.applyColorFilter(ContextCompat.getColor(mContext, if (textColor) R.color.G else R.color.C))
        binding.tvMessage.setTextColor(ContextCompat.getColor(mContext, if (textColor) R.color.C else R.color.Q))
        binding.titleText.setText("0%")
        binding.progressBar.isIndeterminate = false
        binding.iconImage.setOnClickListener(::onCancelClick)
    }

    /**
     * The dialog does not dismiss itself here; the listener decides what cancelling does.
     */
    private fun onCancelClick(view: View) {
        listener.onCancelDownload()
    }

    interface ProgressDownloadListener {
        fun onCancelDownload()
    }
}
