/*
 * A JobService that, once scheduled, runs when the device calendar provider reports a change under
 * its content URI. Each run calls recheckCalDAVCalendars(true) on a background thread and marks
 * the job finished from that call's callback.
 */
package com.daldania.businesscalendars.calendar.jobs

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.provider.CalendarContract
import com.daldania.businesscalendars.calendar.extensions.recheckCalDAVCalendars
import com.simplemobiletools.commons.helpers.ensureBackgroundThread

/** Runs a calendar sync whenever the device's calendar provider reports a change. */
class CalDAVUpdateListener : JobService() {
    companion object {
        const val CALDAV_EVENT_CONTENT_JOB = 1
    }

    fun start(context: Context) = scheduleJob(context)

    fun scheduleJob(context: Context) {
        val uri = CalendarContract.CONTENT_URI
        // The descendants flag makes a change to any URI below the calendar provider root trigger
        // the job as well.
        val job = JobInfo.Builder(CALDAV_EVENT_CONTENT_JOB, ComponentName(context, CalDAVUpdateListener::class.java))
            .addTriggerContentUri(JobInfo.TriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
            .build()
        context.getSystemService(JobScheduler::class.java).schedule(job)
    }

    /**
     * True when a pending job with this class's fixed id exists.
     */
    fun isScheduled(context: Context) =
        context.getSystemService(JobScheduler::class.java).allPendingJobs.any { it.id == CALDAV_EVENT_CONTENT_JOB }

    fun cancelJob(context: Context) = context.getSystemService(JobScheduler::class.java).cancel(CALDAV_EVENT_CONTENT_JOB)

    override fun onStartJob(params: JobParameters): Boolean {
        ensureBackgroundThread {
            applicationContext.recheckCalDAVCalendars(true) {
                jobFinished(params, false)
            }
        }
        // Returning true tells the system the work goes on after this method returns; jobFinished
        // in the callback ends it.
        return true
    }

    /**
     * Returning false means a stopped run is not rescheduled.
     */
    override fun onStopJob(params: JobParameters) = false
}
