/*
 * Holds one user's id, country, timezone, version and language, plus lists of registers and match
 * registrations.
 */
package com.daldania.businesscalendars.calendar.api.userdetail

import java.util.ArrayList

/**
 * Both lists default to new empty ArrayLists when the constructor call leaves them out.
 */
data class UserDetailData constructor(
        val id: Int,
        val country: String,
        val timezone: String,
        val version: String,
        val language: String,
        val registers: ArrayList<UserDetailRegisters> = arrayListOf(),
        val match_register: ArrayList<MatchRegisterModel> = arrayListOf()
)
