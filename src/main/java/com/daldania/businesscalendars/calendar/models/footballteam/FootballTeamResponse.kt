/*
 * Wrapper carrying a version, a name and a list of FootballTeamItem entries.
 */
package com.daldania.businesscalendars.calendar.models.footballteam

data class FootballTeamResponse(
    val version: Int,
    val name: String,
    val data: ArrayList<FootballTeamItem>
) { }
