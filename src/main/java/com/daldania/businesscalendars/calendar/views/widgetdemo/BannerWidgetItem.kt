/*
 * Holds the title, body text and image resource of one banner widget preview, and equality and
 * hash use all three fields.
 */
package com.daldania.businesscalendars.calendar.views.widgetdemo

data class BannerWidgetItem(val title : String, val content : String, val srcWidget : Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerWidgetItem) return false

        if (title != other.title) return false
        if (content != other.content) return false
        if (srcWidget != other.srcWidget) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Folds each field in with the multiplier 31, so the order of the fields affects the hash.
        result = 31 * result + content.hashCode()
        result = 31 * result + srcWidget
        return result
    }

}
