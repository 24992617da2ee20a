/*
 * Holds one theme's id, seven string fields and three access flags; every field type is
 * Java-serializable, so ThemeCategory can serialize it.
 */
package com.daldania.businesscalendars.calendar.api.theme

import java.io.Serializable

data class ThemeItem(
    val id:Long,
    val name: String,
    val demo : String,
    val theme: String,
    val background: String,
    val zip: String,
    val color: String,
    val colorWeekend: String,

    val isFree: Boolean,
    val isReward: Boolean,
    val isPro: Boolean,
) : Serializable
