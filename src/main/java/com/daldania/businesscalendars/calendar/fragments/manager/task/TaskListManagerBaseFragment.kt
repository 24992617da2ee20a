/*
 * Gives task-list fragments a shared action that logs a named tracking event and then opens the
 * task chart, either inside the hosting MainActivity or as a separate TaskTaskChartActivity.
 * Subclasses must supply reload.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.content.Intent
import androidx.fragment.app.Fragment
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.TaskTaskChartActivity
import com.daldania.businesscalendars.calendar.adapters.manager.task.ListTaskAdapter
import com.daldania.businesscalendars.calendar.extensions.trackEvent

abstract class TaskListManagerBaseFragment : Fragment(),
    ListTaskAdapter.ListTaskItemClickListener {

    abstract fun reload()

    /** Kết hợp tracking + mở Chart */
    fun openWithTracking(trackingName: String) {
        trackAndNavigate(trackingName)
    }

    /** Logic tracking + chuyển màn */
    private fun trackAndNavigate(trackingName: String) {
        // When the fragment is detached, requireContext throws IllegalStateException. The catch
        // below absorbs it, so neither tracking nor navigation happens.
        try {
            requireContext().trackEvent(trackingName)

            if (context is MainActivity) {
                (requireContext() as MainActivity).openTaskChart()
            } else {
                // Any host other than MainActivity gets a freshly started chart activity instead.
                startActivity(
                    Intent(requireContext(), TaskTaskChartActivity::class.java)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
