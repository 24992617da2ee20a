/*
 * Lists language names as a single-choice list and reports picks to a ChangeLanguageListener.
 * currentSelected holds the highlighted index, and each bind compares it with the row position to
 * choose the text colour and check icon. A click tells the listener first, then moves the index
 * and rebinds the old and new rows. An entry equal to string u0 is shown as string v1, but the
 * listener still receives the raw list value.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemLanguageNewBinding
import com.daldania.businesscalendars.calendar.helpers.symbolIconIds

class LanguageAdapter(
    private val mContext: Context,
    private val listLanguage: ArrayList<String>,
    private val itemClickListener: ChangeLanguageListener,
    private var currentSelected: Int
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var language = listLanguage[position]
        if (language == mContext.getString(R.string.u0)) {
            language = mContext.getString(R.string.v1)
        }
        holder.binding.title.text = language
        val isSelected = currentSelected == position
        // If symbolIconIds has no entry for this position, the exception is caught and logged. The
        // view then keeps whatever icon it already held.
        try {
            holder.binding.secondaryIcon.setImageResource(symbolIconIds[position])
        } catch (e: Exception) {
            e.printStackTrace()
        }
      holder.binding.title.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (isSelected) R.color.c else R.color.S
            )
        )
        holder.binding.icon.setImageResource(if (isSelected) R.drawable.Y else R.drawable.Z)
        holder.binding.container.setOnClickListener {
            // The bind-time position serves both as the item reported to the listener and as the
            // new selection.
            onLanguageClicked(position, position, it)
        }
    }

    override fun getItemCount(): Int {
        return listLanguage.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    private fun onLanguageClicked(position: Int, selected: Int, view: View) {
        itemClickListener.onLanguageSelected(listLanguage[position])
        val previousSelected = currentSelected
        currentSelected = selected
        // Both rows are rebound: the old one to clear its highlight and the new one to show it.
        // Clicking the row that is already selected just rebinds it twice.
        notifyItemChanged(previousSelected)
        notifyItemChanged(currentSelected)
    }

    class ViewHolder(view: ItemLanguageNewBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    interface ChangeLanguageListener {
        fun onLanguageSelected(languageSelected: String)
    }
}
