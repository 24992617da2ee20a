package com.daldania.businesscalendars.calendar.views

import android.widget.FrameLayout

/**
 * The constructor is protected, so only this class and its subclasses can create instances.
 */
class ChangeFontMonthViewWrapper protected constructor() : FrameLayout(null) {
}
