/*
 * Turns the starting colour into hue, saturation and value in hsv and builds three seek bars on
 * it: hue from 0 to 360, and saturation and value from 0 to 100, each scaled into hsv when it
 * changes. Every change rebuilds the colour from hsv and repaints the preview with that colour, a
 * contrasting text colour and its hex code. The dialog is created and passed to setupDialogStuff
 * in the constructor.
 */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.views.MySeekBar

/**
 * Picks a colour by hue, saturation and brightness. The callback gets (true, picked colour) on the
 * positive button and (false, the starting colour) on the negative one or on cancel.
 */
class ColorPickerDialog(
    val activity: Activity,
    color: Int,
    val callback: (wasPositivePressed: Boolean, color: Int) -> Unit
) {
    private val hsv = FloatArray(3)
    private val preview = TextView(activity)
    private var dialog: AlertDialog? = null

    init {
        Color.colorToHSV(color, hsv)
        val padding = (activity.resources.displayMetrics.density * 16).toInt()
        val view = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            preview.setPadding(padding, padding, padding, padding)
            addView(preview, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(createSeekBar(360, hsv[0]) { hsv[0] = it.toFloat() })
            // Saturation and value are stored from 0 to 1, so a progress of 50 becomes 0.5.
            addView(createSeekBar(100, hsv[1] * 100) { hsv[1] = it / 100f })
            addView(createSeekBar(100, hsv[2] * 100) { hsv[2] = it / 100f })
        }
        updatePreview()

        AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(true, getColor()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false, color) }
            .setOnCancelListener { callback(false, color) }
            .create().apply {
                activity.setupDialogStuff(view, this)
                dialog = this
            }
    }

    /**
     * HSVToColor(float[]) gives full alpha, so the result is always opaque.
     */
    fun getColor() = Color.HSVToColor(hsv)

    private fun createSeekBar(max: Int, value: Float, onChange: (Int) -> Unit) = MySeekBar(activity).apply {
        this.max = max
        // Rounded to the bar's whole steps, e.g. a hue of 200.6 starts at 201.
        progress = Math.round(value)
        a {
            onChange(it)
            updatePreview()
        }
    }

    private fun updatePreview() {
        val color = getColor()
        preview.setBackgroundColor(color)
        preview.setTextColor(color.getContrastColor())
        // Masked to the RGB part, e.g. opaque red 0xFFFF0000 shows as #FF0000.
        preview.text = String.format("#%06X", 0xFFFFFF and color)
    }
}
