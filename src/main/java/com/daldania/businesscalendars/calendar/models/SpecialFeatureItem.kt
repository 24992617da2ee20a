/*
 * Immutable feature entry with thumbnail, title, content and an integer feature id.
 */
package com.daldania.businesscalendars.calendar.models

data class SpecialFeatureItem(
    val srcThumb: Int,
    val title: String,
    val content: String,
    val idFeature: Int,
)
