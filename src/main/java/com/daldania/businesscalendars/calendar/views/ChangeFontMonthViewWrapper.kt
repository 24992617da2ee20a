package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of the font-size preview.
 */
class ChangeFontMonthViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
}
