/*
 * Lets the user fill three reminder slots and, for event types 1 and 2, a checkbox, then saves
 * them when the positive button is pressed. The slots start at -1, which marks a slot as unset.
 * Each slot's text view opens o0 with the slot's current value, and the value returned is stored
 * and shown through m. The init block builds the binding, wires every listener, creates the
 * AlertDialog and passes both to c0. saveReminders runs only from the positive button: it compacts
 * and sorts the slots, writes them to config for type 1 or 2, and always hands the list to the
 * callback.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.extensions.o0
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSetRemindersBinding
import com.daldania.businesscalendars.calendar.extensions.config

class SetRemindersDialog(
    private val activity: Activity,
    private val isCenter: Boolean,
    private val eventType: Int,
    private val callback: (ArrayList<Int>) -> Unit
) {
    private var firstReminder = -1
    private var secondReminder = -1
    private var thirdReminder = -1
    private var isChecked = false

    init {
        val binding = DialogSetRemindersBinding.inflate(LayoutInflater.from(activity))

        binding.iconView.a(activity.config.accentColor)

        binding.reminderTextView.text = activity.m(firstReminder)
        binding.timeTextView.text = activity.m(secondReminder)
        binding.labelTextView.text = activity.m(thirdReminder)

        binding.reminderTextView.setOnClickListener {
            activity.o0(firstReminder, showMinusOnePerpetual = true) {
                // A returned -1 or 0 is kept as it is, and any other value is integer-divided by
                // 60, so 3600 becomes 60 and 90 becomes 1.
                firstReminder = if (it != -1 && it != 0) it / 60 else it
                binding.reminderTextView.text = activity.m(firstReminder)
                // The next text view gets e() only once this slot holds a value other than -1; the
                // same chaining links the second slot to the third.
                if (firstReminder != -1) {
                    binding.timeTextView.e()
                }
            }
        }

        binding.timeTextView.setOnClickListener {
            activity.o0(secondReminder, showMinusOnePerpetual = true) {
                secondReminder = if (it != -1 && it != 0) it / 60 else it
                binding.timeTextView.text = activity.m(secondReminder)
                if (secondReminder != -1) {
                    binding.labelTextView.e()
                }
            }
        }

        binding.labelTextView.setOnClickListener {
            activity.o0(thirdReminder, showMinusOnePerpetual = true) {
                thirdReminder = if (it != -1 && it != 0) it / 60 else it
                binding.labelTextView.text = activity.m(thirdReminder)
            }
        }


        // Inside apply, isChecked and text refer to the CheckBox, not to this class. Type 0 hides
        // the box, and any type other than 1 or 2 leaves it unchecked with empty text.
        binding.checkBox.apply {
            visibility = if (eventType == 0) View.GONE else View.VISIBLE
            text = when (eventType) {
                1 -> activity.getString(R.string.b)
                2 -> activity.getString(R.string.a)
                else -> ""
            }

            isChecked = when (eventType) {
                1 -> activity.config.showBirthdays
                2 -> activity.config.showAnniversaries
                else -> false
            }
        }

        // The box's starting state is copied here because the listener below fires only on later
        // changes. Without this line, a box that stays untouched would save as false even when
        // config had it on.
        this.isChecked = binding.checkBox.isChecked

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }

        val dialog = AlertDialog.Builder(activity)
            .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ -> saveReminders() }
            .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
            .create()

        activity.c0(binding.root, dialog, isCenter, R.string.V0)
    }

    private fun saveReminders() {
        // Unset slots are dropped and the rest are sorted, then -1 is padded back in at the end.
        // For example, slots 30, -1 and 10 give [10, 30], which becomes r1=10, r2=30, r3=-1.
        val reminders = listOf(firstReminder, secondReminder, thirdReminder)
            .filter { it != -1 }
            .sorted()
        val r1 = reminders.getOrNull(0) ?: -1
        val r2 = reminders.getOrNull(1) ?: -1
        val r3 = reminders.getOrNull(2) ?: -1
        val arrayList: ArrayList<Int> = arrayListOf(r1, r2, r3)
        // Event types other than 1 or 2 write nothing to config, but the callback below still
        // receives the list.
        when (eventType) {
            1 -> {
                activity.config.birthdayReminders = isChecked
                activity.config.birthdayReminderMinutes = arrayList
            }

            2 -> {
                activity.config.anniversaryReminders = isChecked
                activity.config.anniversaryReminderMinutes = arrayList
            }
        }

        callback(arrayList)
    }
}
