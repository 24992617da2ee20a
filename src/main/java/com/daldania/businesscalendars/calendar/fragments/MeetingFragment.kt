/*
 * Shows the user's meetings as a list, with a button for adding new ones. loadMeetings asks
 * EventsHelper for events, keeps the meetings, and then updates the views on the UI thread. There
 * it builds a MeetingAdapter, giving it per-row day-change flags and a click listener that opens
 * BottomMeetingDialog, whose delete callback reloads the list. Loading runs from onViewCreated,
 * onResume and refresh. All of these use the binding, so they need onCreateView to have run first.
 * Tapping the title opens CreateMeetingActivity, either through MainActivity's result launcher or
 * with start-time extras.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.CreateMeetingActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MeetingAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentMeetingBinding
import com.daldania.businesscalendars.calendar.dialogs.BottomMeetingDialog
import com.daldania.businesscalendars.calendar.extensions.baseConfig
import com.daldania.businesscalendars.calendar.extensions.getNewEventStartTs
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.shouldShowAds
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime

class MeetingFragment : Fragment() {

    /**
     * Assigned in onCreateView; loadMeetings, applyColors and refresh all read it, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: FragmentMeetingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeetingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reloading here picks up meetings saved in CreateMeetingActivity once the user returns. On
     * first display it runs right after the load in onViewCreated, so the list is fetched twice.
     */
    override fun onResume() {
        super.onResume()
        loadMeetings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyColors()
        loadMeetings()
        // The title text acts as the add button.
        binding.textTitle.setOnClickListener { onAddButtonClick(it) }
    }

    private fun loadMeetings() {
        if (context != null) {
            context?.let {
                // View work is posted to the activity's UI thread inside the callback. If the
                // fragment has no activity by the time results arrive, the result is dropped.
                EventsHelper(requireContext()).getEvents(
                    callback = { events ->
                        // The tab lists meetings only: events saved by CreateMeetingActivity.
                        val resultData = ArrayList(events.filter { it.meetingEvent == 1 })
                        if (activity != null) {
                            if (activity!=null){
                                activity?.runOnUiThread {
                                    // requireContext throws IllegalStateException once the
                                    // fragment is detached. The catch prints such errors instead
                                    // of crashing.
                                    try {
                                        // With no meetings, the other layout pair is shown and the
                                        // old adapter stays set.
                                        val hasMeeting = resultData.isNotEmpty()
                                        if (hasMeeting) {
                                            binding.rcvMeeting.adapter = MeetingAdapter(
                                                requireContext(),
                                                resultData,
                                                getDayChangeFlags(resultData),
                                                object : MeetingAdapter.MeetingItemClickListener {
                                                    // The dialog opens only when the host is
                                                    // MainActivity. Its delete callback reloads the list
                                                    // so the removed meeting disappears.
                                                    override fun onMeetingClicked(meeting: Event) {
                                                        logEvent(requireContext(), "MEETING_HOME_ITEM_CLICK")
                                                        if (requireActivity() is MainActivity) {
                                                            BottomMeetingDialog(requireActivity() as MainActivity, meeting, object : BottomMeetingDialog.MeetingDialogListener {
                                                                override fun onDelete() {
                                                                    loadMeetings()
                                                                }
                                                            }).show()
                                                        }
                                                    }

                                                })

                                            binding.layoutParent.e()
                                            binding.frameMeeting.a()
                                            if (!requireContext().shouldShowAds()) {
                                                binding.adsNative.a()
                                            } else {
                                                binding.adsNative.a()
                                            }
                                        } else {
                                            binding.layoutParent.a()
                                            binding.frameMeeting.e()
                                        }
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }

                                }
                            }

                        }
                    })
            }
        }
    }

    // Flags each event whose start day differs from the previous event's day.
    private fun getDayChangeFlags(listEvent: ArrayList<Event>): java.util.ArrayList<Boolean> {
        // The flags match events by index, so the adapter reads flag i for row i. Only neighbours
        // are compared: for events on day A, A, B, A the result is true, false, true, true.
        val result = java.util.ArrayList<Boolean>()
        // A day key is never negative, so -1 makes the first event always flagged. An empty list
        // gives an empty result.
        var lastDateDay = -1
        for (item in listEvent) {
            // startTS is in seconds, so it is scaled to milliseconds, and Joda uses the default
            // time zone. The key is year*1000 + dayOfYear, and dayOfYear never passes 366, so each
            // calendar day gets its own key.
            val currentDay = DateTime(item.startTS * 1000).let { it.year * 1000 + it.dayOfYear }
            val isDayChange = lastDateDay != currentDay
            result.add(isDayChange)
            lastDateDay = currentDay
        }
        return result
    }

    private fun onAddButtonClick(view: View) {
        if (requireContext().shouldShowAds()) {
            openCreateMeeting()
        } else {
            openCreateMeeting()
        }
    }

    private fun openCreateMeeting() {
        logEvent(requireContext(), "MEETING_HOME_CREATE")

        // Under MainActivity the plain intent goes through its result launcher. Otherwise the
        // intent carries today's default start timestamp from getNewEventStartTs and the
        // new_event_set_hour_duration flag.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity)
                .getResultLauncher()
                .launch(
                    Intent(
                        requireActivity(),
                        CreateMeetingActivity::class.java
                    )
                )
        } else {
            val intent =
                Intent(
                    requireContext(),
                    CreateMeetingActivity::class.java
                )
            intent.putExtra(
                "new_event_start_ts",
                getNewEventStartTs(
                    requireContext(),
                    Formatter.getDayCode(
                        DateTime()
                    ),
                    true
                )
            )
            intent.putExtra("new_event_set_hour_duration", true)
            startActivity(intent)
        }
    }

    private fun applyColors() {
        // Both the header background and the upcoming label switch their colour on the same
        // baseConfig condition. Because background may be null, the tint call is skipped if no
        // drawable is set.
        val baseConfig = requireContext().baseConfig
        binding.group0.background?.a(
            ContextCompat.getColor(
                requireContext(),
                if (baseConfig.R()) R.color.E else R.color.M,
            )
        )
        binding.textUpcoming.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (baseConfig.R()) R.color.C else R.color.Q
            )
        )
    }

    /**
     * Lets the host update the tab outside the lifecycle callbacks. It needs the view and context
     * to still exist, because both steps use the binding and requireContext.
     */
    fun refresh() {
        loadMeetings()
        applyColors()
    }
}
