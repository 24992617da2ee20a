/*
 * Wraps exactly one UserDetailData in a single data property.
 */
package com.daldania.businesscalendars.calendar.api.userdetail

data class RequestGetUserDetail constructor(
        val data: UserDetailData)
