/*
 * Copies edited text into a subtask's title as the user types.
 */
package com.daldania.businesscalendars.calendar.activities

import android.text.Editable
import android.text.TextWatcher
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask

class SubtaskTextWatcher(private val subtask: Subtask) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Writes into the Subtask instance passed in after each edit; a null Editable stores an empty
     * title.
     */
    override fun afterTextChanged(s: Editable?) {
        val newText = s?.toString() ?: ""
        subtask.title = newText
    }
}
