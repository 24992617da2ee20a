/*
 * Handles Firebase Cloud Messaging callbacks: incoming pushes and token refreshes. A message with
 * a data payload enqueues a one-time MyWorker, and a message with a notification payload is shown
 * as a system notification that opens MainActivity. A refreshed token is posted to the backend
 * through ApiWrapper unless baseConfig says to skip it, and it is always handed to AppsFlyer for
 * uninstall tracking. No state is shared between calls beyond the log tag.
 */
package com.daldania.businesscalendars.calendar.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.api.ApiListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.extensions.baseConfig

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * The request has no input data and no constraints, so the worker never sees the message
     * payload, which is only logged.
     */
    private fun enqueueWorker() {
        val workRequest = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .build()

        // WorkManager keeps the queued request and runs it even if this service is stopped once
        // the callback returns.
        WorkManager.getInstance(this).beginWith(workRequest).enqueue()
    }

    private fun showNotification(messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire only once, and an explicit mutability flag is
        // required from Android 12 onward.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
                    or PendingIntent.FLAG_MUTABLE)

        // The same channel id must be used by the builder and by the channel created below, or the
        // notification is not shown on Oreo and later.
        val channelId = getString(R.string.G)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The title is a string resource with every "#" removed, and auto-cancel is off, so
        // tapping the notification leaves it in the shade.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.a))
            .setSmallIcon(R.drawable.N0)
            .setContentTitle(getString(R.string.i).replace("#", ""))
            .setContentText(messageBody)
            .setAutoCancel(false)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message; registering a channel id that already exists does not
            // create a duplicate.
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer()")
        // When skipTokenRegistration() returns true, the token is not sent at all. Otherwise it
        // goes out with the fixed values "1.0" and "Android".
        if (!baseConfig.skipTokenRegistration()) {
            ApiWrapper.getInstance(applicationContext)
                .insertToken(
                    token,
                    "1.0",
                    "Android",
                    object : ApiListener {
                        // Failures are only logged and there is no retry, so a lost registration
                        // waits for the next onNewToken.
                        override fun onFail(error: String?) {
                            Log.d(TAG, "sendRegistrationToServer onFail: $error")
                        }

                        override fun onSuccess(respone: String?) {
                            Log.d(TAG, "sendRegistrationToServer onSuccess: $respone")
                        }
                    })
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The data and notification checks are independent, so a message carrying both payloads
        // enqueues the worker and also shows a notification.
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            enqueueWorker()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A notification with a null body is shown with empty text rather than being skipped.
            showNotification(it.body.orEmpty())
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        // The token value itself is kept out of the log and only passed on.
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)
        // AppsFlyer gets the token on every refresh, whether or not the server registration above
        // was skipped.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
