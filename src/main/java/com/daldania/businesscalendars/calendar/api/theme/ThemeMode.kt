/*
 * Ties a mode string to its theme categories, and serializes along with them.
 */
package com.daldania.businesscalendars.calendar.api.theme

import java.io.Serializable
import java.util.ArrayList

data class ThemeMode(
    val mode: String,
    val calendar:ArrayList<ThemeCategory>
) : Serializable
