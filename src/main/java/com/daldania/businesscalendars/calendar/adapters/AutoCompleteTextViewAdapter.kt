package com.daldania.businesscalendars.calendar.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.daldania.businesscalendars.calendar.databinding.ItemAutocompleteEmailBinding
import com.daldania.businesscalendars.calendar.databinding.ItemAutocompleteEmailNameBinding
import com.daldania.businesscalendars.calendar.models.Attendee

/** Contact suggestions for the attendee input; a typed text matches a name or an e-mail address. */
class AutoCompleteTextViewAdapter(val activity: Activity, val contacts: ArrayList<Attendee>) :
    ArrayAdapter<Attendee>(activity, 0, contacts) {
    var filteredList = ArrayList<Attendee>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val attendee = filteredList[position]
        return if (attendee.name.isEmpty()) {
            ItemAutocompleteEmailBinding.inflate(activity.layoutInflater, parent, false).apply { title.text = attendee.email }.root
        } else {
            ItemAutocompleteEmailNameBinding.inflate(activity.layoutInflater, parent, false).apply {
                title.text = attendee.name
                subtitle.text = attendee.email
                detail.text = attendee.number
            }.root
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim()?.lowercase() ?: ""
            val found = if (text.isEmpty()) ArrayList() else
                contacts.filter { it.name.lowercase().contains(text) || it.email.lowercase().contains(text) }
            return FilterResults().apply { values = found; count = found.size }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredList = ArrayList((results?.values as? List<Attendee>) ?: emptyList())
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?) = (resultValue as? Attendee)?.email ?: ""
    }

    override fun getItem(position: Int) = filteredList[position]

    override fun getCount() = filteredList.size
}
