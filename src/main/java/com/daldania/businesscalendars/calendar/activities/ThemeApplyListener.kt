package com.daldania.businesscalendars.calendar.activities

import android.graphics.Color
import android.util.Log
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeData
import com.daldania.businesscalendars.calendar.dialogs.ApplyThemeDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.themeDataHelper

/**
 * Applies a downloaded theme to the stored config and redraws; onCancel leaves every setting
 * untouched. Both ways out end with the purchase dialog.
 */
class ThemeApplyListener(activity: MainActivity, urlPrefix: String, themeItem: ThemeItem): ApplyThemeDialog.ApplyThemeListener {
    private val activity = activity
    private val themeItem = themeItem
    private val urlPrefix = urlPrefix

    override fun onApply() {
        // The theme record is written again; a failure here still leads to the purchase dialog.
        try {
            themeDataHelper(activity).insertOrUpdate(
                ThemeData(themeItem.id, urlPrefix + themeItem.theme, urlPrefix + themeItem.background, true), activity
            ) { id -> }
        } catch (e: Exception) {
        }
        activity.showIapDialog()
        // Plain concatenation, so urlPrefix must already end with any separator the paths need.
        activity.config().setThemePath(urlPrefix+themeItem.theme)
        activity.config().setBackgroundPath(urlPrefix+themeItem.background)
        activity.config().setThemeId(themeItem.id)

        // Color.parseColor throws on a malformed value; such a value keeps the current primary
        // color and is only logged, so the apply still completes.
        try {
            activity.config().primaryColor = Color.parseColor(themeItem.color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("ApplyTheme",themeItem.colorWeekend)
        // An empty weekend color keeps the current one, and a bad value is only logged, so the
        // apply still completes.
        try {
            if (themeItem.colorWeekend.isNotEmpty()) {
                activity.config().setWeekendColor(Color.parseColor(themeItem.colorWeekend))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // UI refresh comes after all config writes so the redraw reads the new values.
        activity.config().setDefaultTheme(false)
        activity.refreshThemeAndRate(false)
        activity.refreshCurrentFragment()
    }

    override fun onCancel() {
        activity.showIapDialog()

    }

}
