/*
 * Builds and shows a single-choice dialog as soon as the object is constructed. The init block
 * inflates the layout and adds one radio button per RadioItem to the radio group. It then creates
 * an AlertDialog and shows it through setupDialogStuff. A button click goes to itemSelected, which
 * reaches the dialog through the dialog field.
 */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.databinding.DialogRadioGroupBinding
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.models.RadioItem
import com.simplemobiletools.commons.views.MyCompatRadioButton

/**
 * One radio button per item; picking one closes the dialog and gives the item's value to callback.
 * Closing it otherwise runs cancelCallback.
 */
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (newValue: Any) -> Unit
) {
    /**
     * Set in init right after the dialog is created, so itemSelected can dismiss it.
     */
    private var dialog: AlertDialog? = null

    init {
        val binding = DialogRadioGroupBinding.inflate(activity.layoutInflater)
        binding.dialogRadioGroup.apply {
            items.forEach { item ->
                val radioButton = MyCompatRadioButton(activity).apply {
                    text = item.title
                    // With the default checkedItemId of -1, no button starts checked unless an
                    // item's id is -1.
                    isChecked = item.id == checkedItemId
                    id = item.id
                    setOnClickListener { itemSelected(item) }
                    b()
                }
                addView(radioButton, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        // The cancel listener fires on back press or touch outside, not on the dismiss() in
        // itemSelected.
        AlertDialog.Builder(activity)
            .setOnCancelListener { cancelCallback?.invoke() }
            .create().apply {
                activity.setupDialogStuff(binding.root, this)
                dialog = this
            }
    }

    /**
     * The callback runs before dismiss, so if it throws, the dialog stays open.
     */
    private fun itemSelected(item: RadioItem) {
        callback(item.value)
        dialog?.dismiss()
    }
}
