/*
 * Activity helpers for sharing events as an iCalendar file, loading or hiding a banner, and asking
 * the user for a store review. shareEvents gets a target path from prepareEventsFile, reads the
 * events from the database, writes them through IcsExporter and opens a share intent only if the
 * export succeeds. showInAppReview chains two Play review tasks and records in config whether the
 * prompt has run, so later calls return at once.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.getFileOutputStream
import com.simplemobiletools.commons.extensions.getFileUri
import com.simplemobiletools.commons.extensions.sharePathIntent
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.IcsExporter
import java.io.File
import java.util.ArrayList

/**
 * Only the directory is created here; the returned events.ics file itself is not. When the
 * directory is missing and mkdir fails, the method shows a toast and returns null.
 */
fun BaseSimpleActivity.prepareEventsFile(): File? {
    val cacheDir = File(cacheDir, "events")
    if (!cacheDir.exists()) {
        if (!cacheDir.mkdir()) {
            toast(R.string.f0)
            return null
        }
    }

    return File(cacheDir, "events.ics")
}

/**
 * The whole body runs inside ensureBackgroundThread, so the database query and the file write stay
 * off the UI thread.
 */
fun BaseSimpleActivity.shareEvents(ids: List<Long>) = ensureBackgroundThread {
    val file = prepareEventsFile()
    if (file == null) {
        toast(R.string.f0)
        return@ensureBackgroundThread
    }

    val events = eventsDB.getEventsByIds(ids) as ArrayList<Event>
    if (events.isEmpty()) {
        toast(R.string.K)
    }

    getFileOutputStream(file.getFileUri(this), true) { outputStream ->
        IcsExporter().exportEvents(this, outputStream, events, false) { result ->
            if (result == IcsExporter.ExportResult.EXPORT_OK) {
                // Any other export result ends here with no share intent and no toast.
                sharePathIntent(file.absolutePath, "com.daldania.businesscalendars.calendar")
            }
        }
    }
}

fun Activity.initBanner(
    adManager: AdManager?,
    bannerView: OneBannerContainer,
    parentBanner: ViewGroup,
    isCollapsible: Boolean = true,
    isTopCollapsible: Boolean = true
) {
    // When isInAppPurchase returns true, the parent container is hidden and no banner is
    // requested. Otherwise, a null adManager leaves the container untouched.
    if (!AdsTestUtils.isInAppPurchase(this)) {
        adManager?.initBannerOther(
            bannerView, bannerView.frameContainer
        )
    } else parentBanner.beGone()
}

fun Activity.showInAppReview(callback: () -> Unit) {
    // Once the flag is set, the method returns without running callback.
    if (config.isReviewShown) return
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            Log.d("showInAppReview", "isSuccessful")
            // We can get the ReviewInfo object
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            // An OnCompleteListener runs only after its task has completed, so isComplete is true
            // here. The flag is therefore set whether or not the user actually left a review. This
            // is the only path that invokes callback.
            flow.addOnCompleteListener {
                config.isReviewShown = it.isComplete
                Log.d("showInAppReview", "addOnCompleteListener")
                callback.invoke()
            }
        } else {
            // Review flow unavailable: open the store page instead
            config.isReviewShown = false
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            Log.d("showInAppReview", (task.exception as? ReviewException)?.errorCode?.toString() ?: task.exception.toString())
        }
    }
}
