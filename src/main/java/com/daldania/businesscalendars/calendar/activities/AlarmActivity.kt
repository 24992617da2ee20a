/*
 * Shows a full-screen alarm for one Event passed as a serializable extra, waking the device and
 * looping an alarm sound until the user reacts. onCreate reads the event and finishes at once when
 * it is absent; otherwise it sets up the lock-screen behaviour, fills in the title and start time,
 * and starts the looping player. The player field is shared state: dismiss, detail, the one-minute
 * timeout and onStop all release it, and the first three also finish the activity. Detail reopens
 * MainActivity in a fresh task, carrying the same event under the same extra key.
 */
package com.daldania.businesscalendars.calendar.activities

import android.app.KeyguardManager
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.simplemobiletools.commons.extensions.i
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityAlarmBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.Formatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlarmActivity : SimpleActivity() {

    private lateinit var binding: ActivityAlarmBinding
    private var mediaPlayer: MediaPlayer? = null  // 🎵 Giữ instance để dừng khi bấm Dismiss
    private var event: Event? = null

    companion object {
        /**
         * Returns whatever player the given activity holds at call time, or null; the timeout
         * coroutine reads it through here.
         */
        fun getMediaPlayer(activity: AlarmActivity): MediaPlayer? {
            return activity.mediaPlayer     // 🔑 Truy cập được trong lambda
        }
        /**
         * Logs, stops the sound by releasing the player, then closes the screen; the view argument
         * is not read.
         */
        private fun onDismissClick(activity: AlarmActivity, view: View) {
            activity.logEvent("ALARM_DISMISS")
            activity.mediaPlayer?.release()
            activity.finish()
        }
       /**
        * NEW_TASK together with CLEAR_TASK empties the target task, so MainActivity becomes its
        * root and Back cannot return to this alarm.
        */
       private fun onDetailClick(activity: AlarmActivity, view: View) {
            activity.logEvent("ALARM_DETAIL")
            activity.mediaPlayer?.release()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("data_event_intent", activity.event)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }

    private fun setupViews() {

    }

    private fun setupLockScreen() {
        // Window flags cover older releases; the O_MR1 branch below sets the same behaviour
        // through the newer activity methods.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            binding.contentLayout.keepScreenOn = true
            setTurnScreenOn(true)

            val keyguardManager =
                getSystemService(KEYGUARD_SERVICE) as KeyguardManager

            // With a null callback the outcome is not observed; on a secure lock screen the user
            // still has to authenticate.
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        supportActionBar?.hide()
        // API 33 and later use the typed overload; older releases use the untyped one with a cast.
        event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("data_event_intent", Event::class.java)
        else intent.getSerializableExtra("data_event_intent") as Event?
        if (event == null) {
            finish()
            return
        }

        logEvent("ALARM_ACTIVITY")

        // Xử lý logic hiển thị
        setupLockScreen()

        binding.textFour.text = event?.title
        // The !! cannot fail on event, which was checked above; startTS is passed to a formatter
        // that takes seconds.
        binding.textThree.text = Formatter.formatTimeFromSeconds(this, event?.startTS!!)
        val sound = i(AudioManager.STREAM_ALARM)
        // The stream type is set before setDataSource and prepare; if either throws, the error is
        // printed and the player stays stored but silent, so later release calls still find it.
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(config.alarmAudioStream)
            isLooping = true
            try {
                setDataSource(this@AlarmActivity, Uri.parse(sound.c()))
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Sự kiện bấm Dismiss
        binding.textOne.setOnClickListener { onDismissClick(this, it) }

        // Sự kiện bấm để mở Detail
        binding.textTwo.setOnClickListener { onDetailClick(this, it) }

        // lifecycleScope cancels this on destroy, so the 60 000 ms (one minute) timeout only fires
        // while the activity is still alive.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                delay(60_000)
                getMediaPlayer(this@AlarmActivity)?.release()
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Not calling super means Back does nothing here; the alarm ends only by a button, the timeout
     * or the screen being stopped.
     */
    override fun onBackPressed() {

    }

    /**
     * Leaving the screen, for example by pressing Home, stops the sound even though the activity
     * is not finished.
     */
    override fun onStop() {
        super.onStop()
        try {
            mediaPlayer?.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
