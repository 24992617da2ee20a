/*
 * Shows all holiday items in a list and turns a tap into a single string. The tapped item's value
 * goes to the callback, and the dialog closes first.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.AllHolidayAdapter
import com.daldania.businesscalendars.calendar.databinding.DialogAddHolidayBinding
import com.daldania.businesscalendars.calendar.models.HolidayItem

class AddHolidayDialog(
    private val mContext: Context,
    private val items: ArrayList<HolidayItem>,
    val callback: (String) -> Unit
) : Dialog(mContext, R.style.f) {

    private lateinit var binding: DialogAddHolidayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAddHolidayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter is given the caller's list object itself, not a copy.
        binding.recyclerView.adapter = AllHolidayAdapter(mContext, items, object : AllHolidayAdapter.ItemHolidayClickListener {
            override fun onItemClick(item: HolidayItem) {
                // Because dismiss is called before the callback, the callback runs after the
                // dialog has been asked to close.
                dismiss()
                this@AddHolidayDialog.callback.invoke(item.value)
            }
        })
    }


}
