/*
 * Background job enqueued by the messaging service when a data message arrives. It runs on
 * WorkManager's background thread and only logs.
 */
package com.daldania.businesscalendars.calendar.fcm

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    companion object {
        private const val TAG = "MyWorker"
    }

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
