/*
 * Forwards every progress change of a SeekBar to one callback.
 */
package com.simplemobiletools.commons.extensions

import android.widget.SeekBar

/**
 * Calls back with the progress on every change.
 */
fun SeekBar.a(callback: (progress: Int) -> Unit) {
    // A SeekBar holds one change listener, so this replaces any set before.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so progress set from code also reaches the callback.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            callback(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
