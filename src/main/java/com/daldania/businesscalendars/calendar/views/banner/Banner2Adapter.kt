/*
 * Feeds a banner of image resources that seems endless: the adapter reports Int.MAX_VALUE items
 * and wraps each position onto the list. Binding sets the image and a click handler that passes
 * the wrapped index to whatever listener setClickListener stored.
 */
package com.daldania.businesscalendars.calendar.views.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.databinding.FragmentBannerBinding

class Banner2Adapter(private val context: Context, private val items: List<Int>) : RecyclerView.Adapter<Banner2Adapter.ViewHolder>() {
    private var clickListener : BannerItemClickListener? = null

    fun setClickListener(listener: BannerItemClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentBannerBinding.inflate(LayoutInflater.from(context), parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (!items.isNullOrEmpty()) {
            // Wraps the adapter position: 3 images and position 7 give 7 % 3 = 1. The
            // isNullOrEmpty guard keeps the divisor from being zero here.
            val pos = position % items.size
            holder.binding.image.setImageResource(items[pos])
            holder.binding.image.setOnClickListener {
                clickListener?.onItemClick(pos)
            }
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
    class ViewHolder(val binding: FragmentBannerBinding) : RecyclerView.ViewHolder(binding.root)

    interface BannerItemClickListener {
        fun onItemClick(pos: Int)
    }
}
