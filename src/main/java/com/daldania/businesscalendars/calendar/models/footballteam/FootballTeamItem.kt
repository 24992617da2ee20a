/*
 * Team record whose isEnable flag defaults to false and stays mutable.
 */
package com.daldania.businesscalendars.calendar.models.footballteam

data class FootballTeamItem(
    val id: Int,
    val name: String,
    var isEnable:Boolean = false
) { }
