/*
 * Lists theme categories, and each row shows the category title and holds its own ThemeAdapter
 * over that category's items. A tap inside a nested list is forwarded to the ThemeCategoryListener
 * together with the category it came from. context, activity and urlRoot are passed unchanged to
 * every nested adapter.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.api.theme.ThemeCategory
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.databinding.ItemThemeCategoryBinding
import com.daldania.businesscalendars.calendar.extensions.config

class ThemeCategoryAdapter(
    private val context: Context,
    private val activity: MainActivity,
    private val urlRoot: String,
    private val allCategory: ArrayList<ThemeCategory>,
    val listener: ThemeCategoryListener,
) : RecyclerView.Adapter<ThemeCategoryAdapter.ViewHolder>() {

    /**
     * Holds the outer row whose nested list last reported a tap, and is -1 until then.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return allCategory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (allCategory[position] != null) {
            val category = allCategory[position]
            // A new ThemeAdapter is built on every bind, so the nested list is rebuilt each time a
            // category row is bound again.
            val adapter = ThemeAdapter(
                context,
                activity,
                urlRoot,
                category.items,
                object : ThemeAdapter.ThemeAdapterListener {
                    override fun onThemeSelected(
                        themeItem: ThemeItem,
                        pos: Int,
                        isDownloaded: Boolean,
                    ) {
                        // pos is the item's index within category.items, not within the outer
                        // list. For example, tapping the third theme of the second category gives
                        // pos 2 together with the category at index 1.
                        listener.onCategoryThemeSelected(
                            themeItem,
                            category,
                            pos,
                            isDownloaded
                        )
                        // position is the outer row index captured when this row was bound.
                        selectedPosition = position
                    }
                })
            holder.binding.themeList.adapter = adapter
            holder.binding.categoryTitle.text = allCategory[position].cat
            holder.binding.categoryTitle.setTextColor(context.config.textColor)
        }

    }


    class ViewHolder(val binding: ItemThemeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemThemeCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    interface ThemeCategoryListener {
        fun onCategoryThemeSelected(
            themeItem: ThemeItem,
            themeCategory: ThemeCategory,
            pos: Int,
            isDownloaded: Boolean,
        )
    }

}
