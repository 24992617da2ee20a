/*
 * Bottom sheet that shows three fixed, HTML-formatted instruction lines and opens fully expanded
 * at full width. Tapping the positive text only invokes `callback`, and the sheet does not dismiss
 * itself.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogPermissionRequiredBinding

class PermissionRequiredDialog(mContext: Context, private val callback: () -> Unit) :
    BottomSheetDialog(mContext, R.style.f) {

    private lateinit var binding: DialogPermissionRequiredBinding
    private val context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window attributes are edited and then assigned back, so the new gravity and size
        // take effect.
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }?.let {
            window?.attributes = it
        }

        // With collapsing skipped, state 3 (`STATE_EXPANDED`) opens the sheet at its full content
        // height.
        behavior.setSkipCollapsed(true)
        behavior.setFitToContents(true)
        behavior.setState(3)
        binding.titleText.text = Html.fromHtml("Tab <b>\"Permission\"</b>")
        binding.messageText.text = Html.fromHtml("Tab <b>\"Phone\"</b>")
        binding.negativeText.text = Html.fromHtml("Tab <b>\"Allow\"</b>")
        binding.positiveText.setOnClickListener {
            callback.invoke()
        }
    }
}
