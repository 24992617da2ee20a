/*
 * Shows AddEmailForPeopleDialog over a bare activity and records every address its listener
 * receives. An address with no domain ending must not reach the listener, and a complete one must
 * arrive exactly once.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddEmailForPeopleDialogTest {
    @Test
    fun aGuestWithAnInvalidAddressIsKeptOut() {
        val added = ArrayList<String>()
        val dialog = AddEmailForPeopleDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), "Ana",
            object : AddEmailForPeopleDialog.AddEmailForPeopleListener {
                override fun onEmailAdded(email: String) {
                    added.add(email)
                }
            })
        dialog.show()
        // The same field is reused, so the second tap sends the corrected text.
        val input = dialog.findViewById<EditText>(R.id.email_input)!!
        input.setText("ana@example")
        // second_text is the confirm action; after a refused address the dialog must stay open for
        // another try.
        dialog.findViewById<TextView>(R.id.second_text)!!.tap()
        assertEquals(listOf<String>(), added)
        input.setText("ana@example.org")
        dialog.findViewById<TextView>(R.id.second_text)!!.tap()
        // A whole-list compare, so a duplicate delivery or a late delivery of the bad address
        // would also fail.
        assertEquals(listOf("ana@example.org"), added)
    }
}
