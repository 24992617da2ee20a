/*
 * Describes one register entry by integer id, name and type string.
 */
package com.daldania.businesscalendars.calendar.api.userdetail

data class UserDetailRegisters constructor(
        val register_id: Int,
        val name:String,
        val type:String
)
