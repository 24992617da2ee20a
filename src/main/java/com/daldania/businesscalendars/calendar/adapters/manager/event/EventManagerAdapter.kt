/*
 * Binds each event to a card row showing a date line, title, location and time range, with colours
 * chosen for the dark or light theme. The checkShowDate list is read at the same position as
 * allEvents, so the two lists must keep the same length and order. A tap on a row hands that event
 * to the supplied listener, and the adapter changes no data itself.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.event

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ItemEventManagerBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime
import java.text.SimpleDateFormat

/**
 * Both lists are indexed by position on every bind, so a checkShowDate shorter than allEvents
 * throws IndexOutOfBoundsException for the trailing rows.
 */
class EventManagerAdapter(
    private val activity: SimpleActivity,
    private val allEvents: ArrayList<Event>,
    private val checkShowDate: ArrayList<Boolean>,
    private val itemClickListener: EventManagerItemClickListener
) : RecyclerView.Adapter<EventManagerAdapter.ViewHolder>() {
    /**
     * Implemented by the host to react to a row tap, and receives the Event at the tapped
     * position.
     */
    interface EventManagerItemClickListener {
        fun onItemClick(event: Event)
    }
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Colours are set again on every bind because recycled views keep whatever their previous
        // row set. Dark theme uses white text on the dark card background, and light theme uses
        // black text on white.
        with(holder.binding) {
            subtitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.white else R.color.black
                )
            )

            root.background.applyColorFilter(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.card_background_dark else R.color.white
                )
            )
            title.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.white else R.color.black
                )
            )
            location.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.text_secondary_dark else R.color.text_secondary_light
                )
            )
            time.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (activity.config.isDarkTheme) R.color.text_secondary_dark else R.color.text_secondary_light
                )
            )
            // The icon is tinted with the event's own colour value rather than a theme colour.
            icon.applyColorFilter(allEvents[position].color)
            subtitle.b(!checkShowDate[position])

            // startTS holds seconds, so it is scaled by 1000 for DateTime, which takes
            // milliseconds: a startTS of 3600 becomes 3600000 ms. The pattern spells out the
            // weekday and month names in the default locale.
            val sdf = SimpleDateFormat("EEEE, d MMMM, yyyy")
            val strDay = sdf.format(
                DateTime(
                    allEvents[position].startTS
                        .toLong() * 1000
                ).toDate()
            )
            subtitle.text = strDay
            title.text = allEvents[position].title
            location.text = allEvents[position].location
            // Timed events join the start and end times, each formatted by
            // Formatter.formatTimeOfDay, with " - ". All-day events show the all_day string
            // instead, so endTS is never read for them.
            if (!allEvents[position].isAllDay) {
                time.text =
                    Formatter.formatTimeOfDay(
                        activity,
                        DateTime(allEvents[position].startTS * 1000L)
                    ) + " - " + Formatter.formatTimeOfDay(
                        activity,
                        DateTime(allEvents[position].endTS * 1000L)
                    )
            } else time.text = activity.getString(R.string.all_day)

            root.setOnClickListener {
                itemClickListener.onItemClick(allEvents[position])
            }
        }
    }

    /**
     * The count comes from allEvents alone, and the size of checkShowDate is not consulted.
     */
    override fun getItemCount(): Int {
        return allEvents.size
    }

    class ViewHolder(view: ItemEventManagerBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ItemEventManagerBinding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // row itself.
        val binding = ItemEventManagerBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }
}
