/*
 * Groups ThemeItem entries under an id and label, and serializes together with its items.
 */
package com.daldania.businesscalendars.calendar.api.theme

import java.io.Serializable
import java.util.ArrayList

data class ThemeCategory(
    val id:Int,
    var cat: String,
    val items : ArrayList<ThemeItem>,
) : Serializable
