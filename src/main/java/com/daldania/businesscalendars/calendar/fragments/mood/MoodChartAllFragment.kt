/*
 * Lists every saved mood entry in a recycler view, scrolls to the entry closest to the current
 * time, and tells a listener whether any entries exist. Both onViewCreated and onResume reload
 * through getMoodByTime, whose callback reads the binding, so onCreateView must have run first.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daldania.businesscalendars.calendar.activities.MoodDetailActivity
import com.daldania.businesscalendars.calendar.adapters.mood.MoodDetailAdapter
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.databinding.FragmentMoodAllBinding
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.getMoodHelper
import org.joda.time.DateTime
import kotlin.math.abs

class MoodChartAllFragment(listener: MoodChartBaseFragment.UpdateDataListener? = null) : MoodChartBaseFragment() {
    // A fragment the system recreates has no listener passed in; its holder is the listener.
    private val dataListener by lazy { listener ?: parentFragment as MoodChartBaseFragment.UpdateDataListener }
    /**
     * Set in onCreateView; reading it before then throws, so getMoodByTime must not run before the
     * view exists.
     */
    private lateinit var binding: FragmentMoodAllBinding
    override fun loadData() {
    }

    override fun releaseResources() {
    }

    override fun onResume() {
        super.onResume()
        getMoodByTime(DateTime())
    }

    /**
     * Does nothing and never calls the listener when no context is attached; otherwise the
     * callback builds a flag list parallel to moodList and finds the index of the entry nearest to
     * now.
     */
    fun getMoodByTime(dateTime: DateTime) {
        context?.getMoodHelper()?.getAllMood(requireActivity()) { moodList ->
            if (moodList.isNotEmpty()) {
                dataListener.onDataAvailabilityChanged(true)

                // Marks each entry that starts a new day
                val mutableList = ArrayList<Boolean>()
                // -1 never equals a real day of year, so the first entry is always flagged;
                // entries at 09:00 and 18:00 on one day, then 08:00 the next, give [true, false,
                // true].
                var lastDayOfYear = -1
                var closestMoodIndex = 0
                // -1 means no candidate yet, so the first entry is taken; the strict comparison
                // below keeps the earlier index on ties.
                var minTimeDiff = -1L
                moodList.forEachIndexed { index, moodData ->
                    val moodTime = DateTime(moodData.moodTime)
                    val dayOfYear = moodTime.dayOfYear
                    val isNewDay = dayOfYear != lastDayOfYear
                    mutableList.add(isNewDay)
                    val timeDiff = abs(moodTime.millis - System.currentTimeMillis())
                    if (minTimeDiff == -1L || timeDiff < minTimeDiff) {
                        minTimeDiff = timeDiff
                        closestMoodIndex = index
                    }
                    lastDayOfYear = dayOfYear
                }
                // Update Adapter
                val moodAdapter = MoodDetailAdapter(requireContext(), moodList, mutableList, object : MoodDetailAdapter.MoodItemClickListener  {
                    override fun onMoodClick(moodData: MoodData) {
                        requireContext().logEvent("MOOD_FRAGMENT_ALL_ITEM_CLICK")
                        openDetailActivity(moodData)
                    }
                })
                binding.rcvMoodAdd.adapter = moodAdapter
                // Scrolls to the entry nearest to the current time, found in the loop above.
                binding.rcvMoodAdd.smoothScrollToPosition(closestMoodIndex)
            } else {
                dataListener.onDataAvailabilityChanged(false)
            }
        }
    }

    /**
     * The receiving activity has to read the entry back with the same "mood_data" key.
     */
    private fun openDetailActivity(moodData: MoodData?) {
        val intent = Intent(requireContext(), MoodDetailActivity::class.java).apply {
            putExtra("mood_data", moodData)
        }
        startActivity(intent)
    }

    fun initViews() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoodAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adContainer = binding.frameLayoutAdNative
        refreshNativeAds(adContainer)
        initViews()
        getMoodByTime(DateTime())
    }
}
