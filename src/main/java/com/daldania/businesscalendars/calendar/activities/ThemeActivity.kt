/*
 * Shows a fixed layout and adds nothing beyond the base activity's setup.
 */
package com.daldania.businesscalendars.calendar.activities

import android.os.Bundle
import com.daldania.businesscalendars.calendar.R

class ThemeActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.D)
    }

}
