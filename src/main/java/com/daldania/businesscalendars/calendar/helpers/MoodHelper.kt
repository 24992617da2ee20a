/*
 * Loads mood records from the mood database off the main thread and delivers them to a callback on
 * the activity's UI thread. Each public getter hands its work to ensureBackgroundThread, where a
 * private fetcher queries the DAO, casts the result to an ArrayList and posts it back through
 * runOnUiThread.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.app.Activity
import android.content.Context
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodDao
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.extensions.moodDB

class MoodHelper(private val appContext: Context) {

  private val moodDao: MoodDao = appContext.moodDB

  private fun fetchAllMood(activity: Activity, callback: (ArrayList<MoodData>) -> Unit) {
    val events = moodDao.getAll() as ArrayList<MoodData>

    // Sorts ascending by moodTime; the range query's list is passed on in the order the DAO
    // returns it.
    if (events.size > 1) {
      events.sortBy { it.moodTime }
    }

    activity.runOnUiThread {
      callback(events)
    }
  }

  fun getAllMood(activity: Activity, callback: (ArrayList<MoodData>) -> Unit) {
    ensureBackgroundThread { fetchAllMood(activity, callback) }
  }

  private fun fetchMoodsInRange(
    fromTS: Long,
    toTS: Long,
    activity: Activity,
    callback: (ArrayList<MoodData>) -> Unit
  ) {
    val events = moodDao.getByTimeRange(fromTS, toTS) as ArrayList<MoodData>
    activity.runOnUiThread {
      callback(events)
    }
  }

  fun getMoodsInRange(
    activity: Activity,
    fromTS: Long,
    toTS: Long,
    callback: (ArrayList<MoodData>) -> Unit
  ) {
    ensureBackgroundThread {
      fetchMoodsInRange(fromTS, toTS, activity, callback)
    }
  }
}
