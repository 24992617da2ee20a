/*
 * Wraps an array of match ids in one mutable holder object.
 */
package com.daldania.businesscalendars.calendar.api.league

data class RequestBodyGroupMatch(
    var match_ids:Array<Int>
)
