/*
 * Base activity that applies the saved locale, recolors view trees for dark or light mode, checks
 * the notification permission and can wait for a calendar sync. awaitCalendarSync stores a
 * callback and registers calDAVSyncObserver on a background thread. Each calendar change restarts
 * a 3-second timer on mainHandler. When the timer fires, handleSyncChange unregisters the observer
 * and runs the callback once, off the main thread. onDestroy drops the timer and the observer.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.refreshCalDAVCalendars
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper

open class SimpleActivity : BaseSimpleActivity() {
    /**
     * Quiet period in milliseconds: changes at 0 s, 1 s and 2 s lead to a single run at 5 s.
     */
    val observerDelay = 3000L
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by awaitCalendarSync; a later call replaces a callback that has not yet run, and
     * handleSyncChange clears it before invoking it.
     */
    var pendingCallback: (() -> Unit)? = null

    // Debounces calendar changes, then runs the pending callback once
    private val calDAVSyncObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (!selfChange) {
                // Clears every message and callback on mainHandler, not just the earlier timer, so
                // only the latest change schedules a run.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ postSyncHandling(this@SimpleActivity) }, observerDelay)
            }
        }
    }

    private fun registerCalendarObserver() {
        try {
            // Unregistering first keeps repeated awaitCalendarSync calls from registering the same
            // observer twice.
            contentResolver.unregisterContentObserver(calDAVSyncObserver)
            // notifyForDescendants is false, so only notifications for exactly this URI reach the
            // observer.
            contentResolver.registerContentObserver(
                CalendarContract.Calendars.CONTENT_URI,
                false,
                calDAVSyncObserver
            )
            refreshCalDAVCalendars(config.caldavSyncedCalendarIds, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleSyncChange(activity: SimpleActivity) {
        // Unregistering first stops later changes from scheduling another run.
        activity.unregisterCalendarObserver()
        // Read and cleared before invoking, so a callback that calls awaitCalendarSync again keeps
        // its new callback.
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke()
    }


    private fun postSyncHandling(activity: SimpleActivity) {
        // Moves the work off the main thread, so the callback runs on a background thread and must
        // post any view updates itself.
        ensureBackgroundThread { activity.handleSyncChange(activity) }
    }

    private fun unregisterCalendarObserver() {
        contentResolver.unregisterContentObserver(calDAVSyncObserver)
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, hence the annotation on both checks.
     */
    @RequiresApi(33)
    fun hasNotificationPermission(): Boolean =
        checkCallingOrSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /**
     * checkCallingOrSelfPermission returns only granted or denied, so this is the negation of
     * hasNotificationPermission.
     */
    @RequiresApi(33)
    fun isNotificationPermissionDenied(): Boolean = PackageManager.PERMISSION_DENIED ==
            checkCallingOrSelfPermission(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * The callback is stored on this activity; the observer is then registered and the refresh
     * requested on a background thread.
     */
    fun Context.awaitCalendarSync(callback: () -> Unit) {

        pendingCallback = callback
        ensureBackgroundThread { registerCalendarObserver() }
    }


    /**
     * Keeps the top bar below the status bar: its top padding follows the system-bar inset.
     */
    fun setupTopBar(topBar: View) {
        // Captured once, so each inset dispatch adds to the original padding: 8 px plus a 24 px
        // inset gives 32 every time, never 56.
        val top = topBar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(topBar) { view, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            view.setPadding(view.paddingLeft, top + inset, view.paddingRight, view.paddingBottom)
            // Returned unconsumed so that children still receive the insets.
            insets
        }
    }

    /**
     * Light mode uses light_color here, whereas updateBackgroundTextAndImageColors uses
     * light_background.
     */
    fun setThemedBackground(viewGroup: ViewGroup) {
        val backgroundColor = if (config.isDarkMode) {
            ContextCompat.getColor(this, R.color.dark_background)
        } else {
            ContextCompat.getColor(this, R.color.light_color)
        }
        viewGroup.setBackgroundColor(backgroundColor)
    }

    /**
     * Walks the tree recursively. TextViews and their subclasses that already show highlight_text
     * keep it. Every other TextView gets light_color in dark mode or dark_text in light mode, and
     * views of any other type are left alone.
     */
    fun updateTextColors(viewGroup: ViewGroup) {
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { childView ->
            when (childView) {
                is TextView -> {
                    if (childView.currentTextColor != ContextCompat.getColor(
                            this,
                            R.color.highlight_text
                        )
                    ) {
                        childView.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (config.isDarkMode) R.color.light_color else R.color.dark_text
                            )
                        )
                    }

                }

                is ViewGroup -> updateTextColors(childView)
            }
        }
    }

    /**
     * Colors the background of the group and, through recursion, of every nested ViewGroup. Text
     * follows the updateTextColors rule, and ImageViews are tinted with the same color as text.
     */
    fun updateBackgroundTextAndImageColors(viewGroup: ViewGroup) {
        val backgroundColor = if (config.isDarkMode) {
            ContextCompat.getColor(this, R.color.dark_background)
        } else {
            ContextCompat.getColor(this, R.color.light_background)
        }
        viewGroup.setBackgroundColor(backgroundColor)
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { childView ->
            when (childView) {
                is TextView -> {
                    if (childView.currentTextColor != ContextCompat.getColor(
                            this,
                            R.color.highlight_text
                        )
                    ) {
                        childView.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (config.isDarkMode) R.color.light_color else R.color.dark_text
                            )
                        )
                    }

                }

                is ImageView -> {
                    childView.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            if (config.isDarkMode) R.color.light_color else R.color.dark_text
                        )
                    )
                }

                is ViewGroup -> updateBackgroundTextAndImageColors(childView)
            }
        }
    }

    /**
     * Same text and image rules as updateBackgroundTextAndImageColors, but backgrounds stay
     * unchanged.
     */
    fun updateTextAndImageColors(viewGroup: ViewGroup) {
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { childView ->
            when (childView) {
                is TextView -> {
                    if (childView.currentTextColor != ContextCompat.getColor(
                            this,
                            R.color.highlight_text
                        )
                    ) {
                        childView.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (config.isDarkMode) R.color.light_color else R.color.dark_text
                            )
                        )
                    }

                }

                is ImageView -> {
                    childView.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            if (config.isDarkMode) R.color.light_color else R.color.dark_text
                        )
                    )
                }

                is ViewGroup -> updateTextAndImageColors(childView)
            }
        }
    }

    /**
     * Ids are checked only for ImageViews directly inside viewGroup. Nested groups go to
     * updateTextAndImageColors, which tints every ImageView, and TextViews are recolored whatever
     * their id.
     */
    fun updateColorsExcludingIds(viewGroup: ViewGroup, ids: Array<Int>) {
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { childView ->
            when (childView) {
                is TextView -> {
                    if (childView.currentTextColor != ContextCompat.getColor(
                            this,
                            R.color.highlight_text
                        )
                    ) {
                        childView.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (config.isDarkMode) R.color.light_color else R.color.dark_text
                            )
                        )
                    }

                }

                is ImageView -> {
                    if (!ids.contains(childView.id)) {
                        childView.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                if (config.isDarkMode) R.color.light_color else R.color.dark_text
                            )
                        )
                    }

                }

                is ViewGroup -> updateTextAndImageColors(childView)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The saved-locale context is wrapped in before super, so resources load in the chosen
        // language.
        val context = LocaleHelper.getSavedLocaleContext(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        C()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed run so the callback does not fire after the activity is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        unregisterCalendarObserver()
    }
}
