/*
 * Pairs a user_id with a match_id, both plain Ints.
 */
package com.daldania.businesscalendars.calendar.api.userdetail

data class MatchRegisterModel constructor(
        val user_id:Int,
        val match_id:Int,
)
