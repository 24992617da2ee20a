/*
 * Binds meeting events into rows that show the location, the attendee count and list, and the
 * start date and time. Attendees are stored as JSON on each event and parsed into a nested
 * MeetingGuestAdapter each time a row is bound. listShowDate runs parallel to allMeeting by
 * position and controls the date header through f(). A click on the row or on its attendee list
 * reports the same event to the listener. Colors switch between two resource sets according to
 * config.R().
 */
package com.daldania.businesscalendars.calendar.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ItemMeetingBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.models.Attendee
import java.text.SimpleDateFormat
import org.joda.time.DateTime

/**
 * listShowDate is indexed by the same position as allMeeting, so it needs at least as many
 * entries.
 */
class MeetingAdapter(private val mContext: Context, private val allMeeting: ArrayList<Event>,
    private val listShowDate: ArrayList<Boolean>,
    private val listener: MeetingItemClickListener) : RecyclerView.Adapter<MeetingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMeetingBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val meetingItem = allMeeting[position]

        // The anonymous TypeToken keeps the generic List<Attendee> type, which Gson needs because
        // generics are erased at runtime.
        val type = object : TypeToken<List<Attendee>>() {
        }.type
        holder.binding.tvTimeTitle.text = meetingItem.location
        var guestList = Gson().fromJson<ArrayList<Attendee>>(meetingItem.attendees, type)
        // A null parse result becomes an empty list, so the row shows a count of zero instead of
        // failing.
        if (guestList == null) guestList = arrayListOf()
        holder.binding.rcvAttendee.adapter = MeetingGuestAdapter(mContext, guestList)
        // The plural resource uses the count both to pick the wording and as the number it fills
        // in. For example, 3 guests gives quantity 3 and the argument 3.
        holder.binding.tvTitle.text = mContext.resources.getQuantityString(R.plurals.guests_count, guestList.size, guestList.size)

        holder.binding.linearLayout.setOnClickListener { view -> onMeetingItemClick(meetingItem, view) }

        // Both click targets call the listener with the same event.
        holder.binding.rcvAttendee.setOnClickListener { onGuestListClick(meetingItem, it) }

        holder.binding.tvTitle0.f(listShowDate[position])

        // start times are stored in seconds
        val dateFormat = SimpleDateFormat("EEEE, dd MMMM")
        // startTS is multiplied by 1000L so the product is a Long in milliseconds; for example, 90
        // becomes 90000. The pattern gives the full weekday name, a two-digit day and the full
        // month name, using the default locale and time zone.
        holder.binding.tvTitle0.text = dateFormat.format(DateTime(meetingItem.startTS * 1000L).toDate())
        // HH is the 24-hour clock, from 00 to 23.
        holder.binding.tvTime24.text = SimpleDateFormat("HH:mm").format(DateTime(meetingItem.startTS * 1000L).toDate())

        // The background may be null, in which case no filter is applied. Each color pair is
        // picked by config.R().
        holder.binding.linearLayout.background?.applyColorFilter(ContextCompat.getColor(mContext, if (mContext.config.R()) R.color.background_dark else R.color.color_light))
        holder.binding.tvTimeTitle.setTextColor(ContextCompat.getColor(mContext, if (mContext.config.R()) R.color.color_light else R.color.color_dark))
        holder.binding.tvTitle0.setTextColor(ContextCompat.getColor(mContext, if (mContext.config.R()) R.color.color_light else R.color.color_dark))
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, if (mContext.config.R()) R.color.text_secondary_light else R.color.text_secondary_dark))

        // The icon is tinted with the event's own color.
        holder.binding.icon.applyColorFilter(meetingItem.color)
    }

    override fun getItemCount(): Int {
        return allMeeting.size
    }

    class ViewHolder(val binding: ItemMeetingBinding) : RecyclerView.ViewHolder(binding.root)

    interface MeetingItemClickListener {
        fun onMeetingClicked(meeting: Event)
    }

    private fun onMeetingItemClick(meetingEvent: Event, view: View) {
        listener.onMeetingClicked(meetingEvent)
    }

    private fun onGuestListClick(meetingEvent: Event, view: View) {
        listener.onMeetingClicked(meetingEvent)
    }
}
