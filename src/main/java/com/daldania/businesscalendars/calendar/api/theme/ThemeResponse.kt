/*
 * Top of the theme tree, holding version, urlRoot and modes; unlike its children, it is not marked
 * Serializable.
 */
package com.daldania.businesscalendars.calendar.api.theme

import java.util.ArrayList

data class ThemeResponse(
    val version:String,
    val data : ArrayList<ThemeMode>,
    val urlRoot:String
)
