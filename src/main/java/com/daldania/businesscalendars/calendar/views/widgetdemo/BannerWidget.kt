/*
 * Adapter for a banner of widget previews that seems endless: it reports Int.MAX_VALUE items and
 * wraps each position onto the item list. Binding fills the title in the text color from
 * preferences, the content text and the preview image. It also attaches a click handler that
 * passes the wrapped index to the listener stored by setClickListener.
 */
package com.daldania.businesscalendars.calendar.views.widgetdemo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.databinding.FragmentBannerWidgetBinding
import com.daldania.businesscalendars.calendar.extensions.preferences

class BannerWidget(private val context: Context, listImage: java.util.ArrayList<BannerWidgetItem>) :
    RecyclerView.Adapter<BannerWidget.ViewHolder>() {
    private val items = listImage;

    private var clickListener : BannerWidgetClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentBannerWidgetBinding.inflate(LayoutInflater.from(context), parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (!items.isNullOrEmpty()) {
           // With 4 items, position 10 gives 10 % 4 = 2. The isNullOrEmpty guard rules out a zero
           // divisor.
           val pos = position % items.size
            val item = items[pos]
            holder.binding.text2.setTextColor(context.preferences().textColor())
            holder.binding.text2.text = item.title;
            holder.binding.text1.text = item.content
            holder.binding.image.setImageResource(item.srcWidget)
            holder.binding.image.setOnClickListener {
                // The clickListener field is read at click time, so a listener set after binding
                // still gets the click.
                clickListener?.onItemClick(pos)
            }
        }
    }

    fun setClickListener(listener: BannerWidgetClickListener?) {
        this.clickListener = listener
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
    class ViewHolder(val binding: FragmentBannerWidgetBinding) : RecyclerView.ViewHolder(binding.root)

    interface BannerWidgetClickListener {
        fun onItemClick(pos: Int)
    }
}
