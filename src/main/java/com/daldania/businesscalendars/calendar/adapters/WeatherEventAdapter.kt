/*
 * Binds a day's events in two row layouts chosen by getItemViewType: a full event row with title,
 * time range, start date and an optional description, and an add-event row. onCreateViewHolder
 * inflates the binding that matches the view type, and onBindViewHolder casts holder.binding back
 * to that same type, so both methods must keep the same mapping. A tap on an event row goes to
 * WeatherEventListener.onEventClick with the event and its position, and a tap on the add row goes
 * to onAddEventClick. Theme color and description settings are read once, when the adapter is
 * created.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.EventListItemInWeatherBinding
import com.daldania.businesscalendars.calendar.databinding.ItemAddEventInWeatherBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.setStrikeThrough
import com.daldania.businesscalendars.calendar.helpers.Formatter
import java.text.SimpleDateFormat

/**
 * Lists events for a day. Any event whose id is -1 is drawn as the add-event row instead of
 * an event.
 */
class WeatherEventAdapter(
    private val activity: SimpleActivity,
    private val eventList: ArrayList<Event>,
    private val listener: WeatherEventListener
) : RecyclerView.Adapter<WeatherEventAdapter.ViewHolder>() {

    /**
     * 0 marks an ordinary event row; every id other than -1 maps here.
     */
    private var eventViewType = 0
    /**
     * This value must differ from eventViewType, because it is both a view type and the id
     * marker.
     */
    private val addEventViewType = -1
    /**
     * These values are read once at construction, so a later settings change shows only after a
     * new adapter is built.
     */
    private val config = activity.baseConfig
    private val resources = activity.resources
    private var textColor = config.I()
    /**
     * Shown in place of a time for all-day events.
     */
    private val noEventText = resources.getString(R.string.all_day)
    private val showEventDescription = activity.config.showEventDescription()
    private val useCustomDescription = activity.config.useCustomDescription()

    interface WeatherEventListener {
        fun onEventClick(event: Event, pos: Int)
        fun onAddEventClick()
    }

    private fun onEventClick(position: Int, v: View) {
        listener.onEventClick(eventList[position], position)
    }

    private fun onAddEventClick(v: View) {
        listener.onAddEventClick()
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    /**
     * Holds the binding as the ViewBinding base type; onBindViewHolder casts it to the concrete
     * binding for the row's view type.
     */
    open class ViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // An event whose id is -1 stands for the "add event" row
    override fun getItemViewType(position: Int): Int {
        return if (eventList[position].id == addEventViewType.toLong()) {
            addEventViewType
        } else {
            eventViewType
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            eventViewType -> {
                // The cast holds because onCreateViewHolder inflated this binding for the same
                // view type.
                val binding = holder.binding as EventListItemInWeatherBinding
                binding.contentLayout.background.a(textColor)
                binding.titleView.text = eventList[position].title
                binding.titleView.setStrikeThrough(eventList[position].isStrikeThrough)
                // The time text is built in steps: the start time, then a range when start and end
                // differ, then the end day in parentheses when the event crosses a day. For
                // example, a timed event from 22:00 to 01:00 the next day reads start - end
                // followed by the end day's short title in parentheses.
                if (eventList[position].isAllDay) {
                    binding.timeView.text = noEventText
                } else {
                    binding.timeView.text = Formatter.formatTimeFromSeconds(activity, eventList[position].startTS)
                }

                // An all-day event keeps only the all-day text here, but it still gets the end day
                // appended when it spans several days.
                if (eventList[position].startTS != eventList[position].endTS) {
                    if (!eventList[position].isAllDay) {
                        binding.timeView.text = binding.timeView.text.toString() + " - " + Formatter.formatTimeFromSeconds(activity, eventList[position].endTS)
                    } else {
                        binding.timeView.text = noEventText
                    }
                    // Day codes are compared rather than timestamps, so a range inside one local
                    // day adds no suffix.
                    val startDayCode = Formatter.getLocalDayCode(eventList[position].startTS)
                    val endDayCode = Formatter.getLocalDayCode(eventList[position].endTS)
                    if (startDayCode != endDayCode) {
                        binding.timeView.text = binding.timeView.text.toString() + " (" + Formatter.getShortDayTitle(endDayCode) + ")"
                    }
                }

                // descriptionView shows the start date as full weekday, day, month name and year
                // in the default locale.
                val startDateTime = Formatter.getLocalDateTime(eventList[position].startTS)
                val sdf = SimpleDateFormat("EEEE, d MMMM yyyy")
                binding.descriptionView.text = sdf.format(startDateTime.toDate())
                // customDescription is shown as is, while the plain description has its line
                // breaks replaced by spaces.
                if (useCustomDescription) {
                    binding.locationView.text = eventList[position].customDescription
                } else {
                    binding.locationView.text = eventList[position].description.replace("\n", " ")
                }
                // The flag given to f is true only when the setting is on and the chosen text is
                // not empty.
                binding.locationView.f(showEventDescription && binding.locationView.text.isNotEmpty())
                binding.iconView.background.a(eventList[position].color)

                binding.descriptionView.setTextColor(textColor)
                binding.timeView.setTextColor(textColor)
                binding.titleView.setTextColor(textColor)
                binding.locationView.setTextColor(textColor)
                // The position is captured at bind time, and the listener receives the event at
                // that index.
                binding.contentLayout.setOnClickListener {
                    onEventClick(position, it)
                }
            }

            else -> {
                // Rows whose event id is -1 land here, and no other field of that event is read.
                val binding = holder.binding as ItemAddEventInWeatherBinding
                binding.container.background.a(textColor)
                binding.title.setTextColor(textColor)
                binding.subtitle.setTextColor(textColor)
                // The flag given to b is true when the list holds other rows besides this one, and
                // false when the add row is the only item.
                binding.title.b(itemCount != 1)
                binding.container.setOnClickListener {
                    onAddEventClick(it)
                }
            }
        }
    }

    /**
     * Any view type other than eventViewType, including -1, inflates the add-event layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder = when (viewType) {
            eventViewType -> {
                val binding = EventListItemInWeatherBinding.inflate(LayoutInflater.from(activity), parent, false)
                 ViewHolder(binding)
            }

            else -> {
                val binding = ItemAddEventInWeatherBinding.inflate(LayoutInflater.from(activity), parent, false)
                ViewHolder(binding)
            }
        }
        return holder
    }
}
