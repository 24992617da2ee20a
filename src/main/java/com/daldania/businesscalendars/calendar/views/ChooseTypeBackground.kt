/*
 * A view that paints a rounded background with paintBG only while it is selected. setSelected and
 * setText both invalidate, so the next onDraw picks up the new state.
 */
package com.daldania.businesscalendars.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.simplemobiletools.commons.R

class ChooseTypeBackground(context: Context) : View(context) {
    private var text = ""
    private var textPaint = Paint()
    var rect = Rect()
    var paintBG = Paint()

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        textPaint.getTextBounds(text, rect.left / 2, text.length, rect)
        rect.offset(0, -rect.top)

        val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.i)
        val rightMargin = context.resources.getDimensionPixelSize(R.dimen.k)

        if (isSelected) {
            // The rounded rectangle reaches rightMargin past the view's width and stops
            // bottomMargin short of its height. Both margins and the corner radius come from
            // dimension resources.
            val roundRect = RectF(0f, 0f, width + rightMargin.toFloat(), height.toFloat() - bottomMargin)
            canvas.drawRoundRect(roundRect, context.resources.getDimensionPixelSize(R.dimen.a).toFloat(), context.resources.getDimensionPixelSize(R.dimen.a).toFloat(), paintBG)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Without this call, the background would not appear or disappear until some other redraw.
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }
}
