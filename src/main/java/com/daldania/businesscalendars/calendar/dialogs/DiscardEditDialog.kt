/*
 * Shows a bottom-anchored confirmation that lets the user discard unsaved edits or just close.
 * onCreate inflates and themes the view and pins the window to the bottom at full width. When the
 * dialog shows, the H6 view becomes an expanded bottom sheet, and reaching its hidden state
 * dismisses the dialog. A tap on titleText notifies DiscardEditListener.onDiscard and then closes,
 * while a tap on messageText only closes.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.core.adslib.sdk.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogDiscardEditBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isAdsRemoved

class DiscardEditDialog(
    private val mContext: Context,
    private val activity: FragmentActivity,
    private val adManager: AdManager,
    private val isEvent: Boolean,
    private val listener: DiscardEditListener
) :
    Dialog(mContext, R.style.f) {
    private lateinit var binding: DialogDiscardEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogDiscardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Customize the dialog to appear at the bottom
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.contentLayout.setBackgroundResource(if (mContext.config.isDarkTheme)R.drawable.d else R.drawable.c)


        setOnShowListener {
            // Requires an H6 view whose parent is a CoordinatorLayout carrying a
            // BottomSheetBehavior; otherwise findViewById!! or BottomSheetBehavior.from throws
            // when the dialog is shown.
            val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.H6)!!)
            // Skipping the collapsed state and allowing hiding means a downward swipe goes
            // straight from expanded to hidden.
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setFitToContents(false)
            bottomSheetBehavior.setHideable(true)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED) // Set initial state to expanded

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A sheet swiped to STATE_HIDDEN closes the dialog, so no invisible window
                    // stays up.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }
        binding.confirmButton.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (mContext.config.isDarkTheme) R.color.C else R.color.b
            )
        )

        // isEvent picks the confirm label: t for events, u otherwise.
        binding.confirmButton.setText(mContext.getString(if (isEvent) R.string.t else R.string.u))


        binding.messageText.setOnClickListener{
            onCloseClick()
        }
        binding.titleText.setOnClickListener {
            onDiscardClick()
        }
        if (!isAdsRemoved(mContext)) {
            binding.frameLayout.a()
        }
        else{
            binding.frameLayout.a()
        }

    }

    private fun onCloseClick() {
        // Close the dialog
        dismiss()
    }

    private fun onDiscardClick() {
        // The listener runs while the dialog is still showing, and dismissal follows.
        listener.onDiscard()
        dismiss()
    }

    /** Called when the screen that owns the dialog goes away, so no window is left behind. */
    fun destroy() {
        if (isShowing) dismiss()
    }

    interface DiscardEditListener {
        fun onDiscard()
    }
}
