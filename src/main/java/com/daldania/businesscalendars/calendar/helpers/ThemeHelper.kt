/*
 * Wraps the theme DAO so that each call runs on a background thread and its result reaches the
 * callback on the main thread through runThenPost.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeData
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeDatabase
import com.simplemobiletools.commons.helpers.ensureBackgroundThread

/**
 * The downloaded themes store. The DAO runs off the main thread; callbacks run on the UI thread.
 */
class ThemeHelper(context: Context) {
    private val themeDao = ThemeDatabase.getInstance(context).themeDao()

    /**
     * The result is posted through a Handler on the main looper, so callbacks may touch views.
     */
    private fun <T> runThenPost(work: () -> T, callback: (T) -> Unit) {
        ensureBackgroundThread {
            val result = work()
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    fun fetchData(id: Long, activity: Context, callback: (ThemeData?) -> Unit) = runThenPost({ themeDao.getById(id) }, callback)

    fun insertOrUpdate(theme: ThemeData, activity: Context, callback: (Long) -> Unit) = runThenPost({ themeDao.insert(theme) }, callback)

    /**
     * Only delegates; the Long is whatever themeDao.insert returns.
     */
    fun saveTheme(theme: ThemeData, activity: Context, callback: (Long) -> Unit) = insertOrUpdate(theme, activity, callback)
}
