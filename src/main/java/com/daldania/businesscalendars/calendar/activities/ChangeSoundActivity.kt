/*
 * Shows a list of alarm sounds, stores the tapped sound in config right away and plays a preview
 * of it. onCreate sets up the banner, themed backgrounds and the volume stream. It then passes a
 * callback to I(2), whose list populateSounds hands to the adapter. Each row tap goes through the
 * companion selectSound into applySound. Save writes the selection again and closes. Cancel only
 * closes, so the values applySound already stored remain. The preview player is created lazily,
 * reused and released in onDestroy.
 */
package com.daldania.businesscalendars.calendar.activities

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.I
import com.simplemobiletools.commons.extensions.W
import com.simplemobiletools.commons.models.AlarmSound
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.SoundAdapter
import com.daldania.businesscalendars.calendar.databinding.ActivityChangeSoundBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner

class ChangeSoundActivity : SimpleActivity() {

    /**
     * Null until a row is tapped; onSaveClicked then writes nothing.
     */
    private var selectedSound: AlarmSound? = null
    /**
     * Created on the first non-silent preview and reused for later taps.
     */
    private var mediaPlayer: MediaPlayer? = null

    private lateinit var binding: ActivityChangeSoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.apply {
            loadBannerAd()
            setupTopBar(llFooter)
            setThemedBackground(frameContainer)
           llContent.setBackgroundColor(ContextCompat.getColor(this@ChangeSoundActivity,if (config.isDarkTheme) R.color.dark_background else R.color.light_background))
        }

        // Volume keys then adjust the same stream the preview plays on.
        window?.setVolumeControlStream(config.audioStreamType)
        I(2) {
            populateSounds(it)
        }
       binding.apply {
           tvTitle.setOnClickListener { v ->
               onSaveClicked(this@ChangeSoundActivity, v)

           }
           imageView.setOnClickListener { v ->
               onCancelClicked(this@ChangeSoundActivity, v)
           }
       }

    }

    override fun onDestroy() {
        // Nulling after release keeps a later applySound from touching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Exposes selectSound as a static method for Java callers.
         */
        @JvmStatic
        fun selectSound(activity: ChangeSoundActivity, sound: AlarmSound) {
            activity.applySound(sound)
        }
    }

    // Saves the chosen sound and plays a preview of it
    private fun applySound(alarmSound: AlarmSound) {
        selectedSound = alarmSound
        // Config is updated on every tap, not only on save; the !! throws if b() or c() returns
        // null.
        config.alarmSoundName = selectedSound?.b()!!
        config.alarmSoundUri = selectedSound?.c()!!

        // The "silent" entry only stops any playing preview and loads no new source.
        if (alarmSound.c() == "silent") {
            mediaPlayer?.stop()
        } else {
            try {
                // reset returns a reused player to the idle state so setDataSource may be called
                // again; on first use the player is still null and this is skipped.
                mediaPlayer?.reset()
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer!!.setAudioStreamType(config.audioStreamType)
                    mediaPlayer!!.isLooping = false
                }

                mediaPlayer?.apply {
                    setDataSource(this@ChangeSoundActivity, Uri.parse(alarmSound.c()))
                    // prepare runs synchronously on this thread before start.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // Errors from setting the source, preparing or starting go to W and are not
                // rethrown, so the screen stays open.
                W(e)
            }
        }
    }

    private fun loadBannerAd() {
        val adManager = AdManager(this, lifecycle, "ChangeSound")
        initBanner(adManager, binding.bannerContainer, binding.frameContainer, config.adsEnabled)
    }

    private fun populateSounds(sounds: ArrayList<AlarmSound>) {

        sounds.forEach {
        }

        // The listener sends each tap through selectSound, which calls applySound.
        binding.recyclerView.adapter = SoundAdapter(this, sounds, object : SoundAdapter.SelectSoundListener {
            override fun onSoundSelected(sound: AlarmSound, pos: Int) {
                selectSound(this@ChangeSoundActivity, sound)
            }

        })
    }


    private fun onSaveClicked(activity: ChangeSoundActivity, view: View) {
        // Without a tapped sound the existing config values are kept.
        if (selectedSound != null) {
            activity.config.alarmSoundName = selectedSound?.b()!!
            activity.config.alarmSoundUri = selectedSound?.c()!!
        }
        activity.finish()
    }

    private fun onCancelClicked(activity: ChangeSoundActivity, view: View) {
        activity.finish()
    }
}
