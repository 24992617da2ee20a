/*
 * Lists theme items, loading each item's demo image with Glide from urlRoot plus its demo path,
 * and asking the theme database whether the item is stored. That lookup sets the colorOne badge:
 * a() runs when data is found, and otherwise e() runs and the icon is chosen by free, reward or
 * neither. colorTwo and colorFour get f() with whether the item's id is the selected theme in
 * config. Tapping the image passes the item, its position and the lookup result to the
 * ThemeAdapterListener.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.databinding.ItemThemeBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.themeDatabase

class ThemeAdapter(
    private val context: Context,
    private val activity: MainActivity,
    private val urlRoot: String,
    private val allTheme: ArrayList<ThemeItem>,
    private val listener: ThemeAdapterListener,
) : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return allTheme.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This stays false until the database callback runs. The click handler reads it at tap
        // time, so a tap made before the callback reports false.
        var isDownloaded = false
        // DiskCacheStrategy.ALL caches both the downloaded source and the center-cropped result on
        // disk, for later binds of the same URL.
        Glide.with(context)
            .load(urlRoot + allTheme[position].demo)
            .placeholder(R.drawable.Q0)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.colorThree)

        context.themeDatabase.fetchData(allTheme[position].id, activity) { data ->
            if (holder.adapterPosition != position) return@fetchData
            if (data != null) {
                holder.binding.colorOne.a()

            } else {
                holder.binding.colorOne.e()
                // Free is checked before reward, so an item flagged as both gets the free icon.
                if (allTheme[position].isFree) {
                    holder.binding.colorOne.setImageResource(R.drawable.L0)
                } else if (allTheme[position].isReward) {
                    holder.binding.colorOne.setImageResource(R.drawable.U0)
                } else {
                    holder.binding.colorOne.setImageResource(R.drawable.R0)
                }
            }
            isDownloaded = data != null
        }
        holder.binding.colorTwo.f(context.config.selectedThemeId == allTheme[position].id)
        holder.binding.colorFour.f(context.config.selectedThemeId == allTheme[position].id)
        holder.binding.colorThree.setOnClickListener {

            listener.onThemeSelected(allTheme[position], position, isDownloaded)
        }

    }

    class ViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemThemeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    interface ThemeAdapterListener {
        fun onThemeSelected(themeItem: ThemeItem, pos: Int, isDownloaded: Boolean)
    }

}
