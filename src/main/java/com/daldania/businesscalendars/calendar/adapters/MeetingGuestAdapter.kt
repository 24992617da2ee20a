/*
 * Binds meeting attendees into rows that show their name, e-mail and avatar. For every row, a
 * letter avatar is built from the best available text. It is shown directly when there is no photo
 * URI. Otherwise Glide loads the photo and uses the letter avatar as both the placeholder and the
 * error image.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.helpers.SimpleContactsHelper
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemGuestMeetingBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.models.Attendee

class MeetingGuestAdapter(private val mContext: Context, private val allGuest: ArrayList<Attendee>) :
    RecyclerView.Adapter<MeetingGuestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGuestMeetingBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val guest = allGuest[position]

        val baseConfig = mContext.config
        // the letter avatar uses the name, then the e-mail, then a fixed letter
        val name = if (guest.name.isNotEmpty()) guest.name else if (guest.email.isNotEmpty()) guest.email else "A"
        // The letter bitmap is made even when a photo exists, because Glide needs it for the
        // placeholder and for errors.
        val letterBitmap = SimpleContactsHelper(mContext).getContactLetterIcon(name)
        val placeholder = BitmapDrawable(mContext.resources, letterBitmap)

        // An empty name calls a() on the view instead of setting text. The e-mail below follows
        // the same rule.
        if (guest.name.isNotEmpty()) {
            holder.binding.name.text = guest.name
        } else {
            holder.binding.name.a()
        }
        // Both lines are colored from baseConfig.I(). The name is colored again at the end of this
        // method.
        holder.binding.name.setTextColor(baseConfig.I())
        holder.binding.detail.setTextColor(baseConfig.I())

        if (guest.email.isNotEmpty()) {
            holder.binding.detail.text = guest.email
        } else {
            holder.binding.detail.a()
        }

        // An empty URI skips Glide and shows the letter avatar directly.
        if (guest.photoUri.isEmpty()) {
            holder.binding.icon.setImageDrawable(placeholder)
        } else {
            // The photo cross-fades in, is center-cropped and then circle-cropped. Only the
            // transformed resource is cached on disk.
            Glide.with(mContext)
                .load(guest.photoUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(placeholder)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(holder.binding.icon)
        }

        // This call runs last, so the name keeps this color, picked by baseConfig.R().
        holder.binding.name.setTextColor(ContextCompat.getColor(mContext, if (baseConfig.R()) R.color.color_light else R.color.color_dark))
    }

    override fun getItemCount(): Int {
        return allGuest.size
    }

    class ViewHolder(val binding: ItemGuestMeetingBinding) : RecyclerView.ViewHolder(binding.root)
}
