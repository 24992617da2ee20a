/*
 * Asks for an email address on behalf of the given name, which it shows in thirdText. Cancel only
 * dismisses. Confirm runs isValidEmail on the input. Only when it passes does it hand the text to
 * the listener and dismiss; otherwise it shows a short toast and stays open so the address can be
 * corrected.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogAddEmailBinding
import com.daldania.businesscalendars.calendar.extensions.isValidEmail

class AddEmailForPeopleDialog(
    private val mContext: Context,
    private val name: String,
    private val listener: AddEmailForPeopleListener
) : Dialog(mContext, R.style.f) {

    /**
     * Assigned in onCreate before any click listener that reads it is attached.
     */
    private lateinit var binding: DialogAddEmailBinding

    interface AddEmailForPeopleListener {
        fun onEmailAdded(email: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAddEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.thirdText.text = name
        binding.firstText.setOnClickListener {
            onCancelClick(it)
        }
        binding.secondText.setOnClickListener {
            onConfirmClick(binding, it)
        }
    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }

    private fun onConfirmClick(binding: DialogAddEmailBinding, it: View?) {
        if (mContext.isValidEmail(binding.emailInput.text)) {
            // The listener gets the text before dismiss, so it runs while the dialog is still
            // showing.
            listener.onEmailAdded(binding.emailInput.text.toString())
            dismiss()
        } else {
            Toast.makeText(mContext, context.getString(R.string.Q), Toast.LENGTH_SHORT).show()
        }
    }


}
