/*
 * Common supertype that lets event rows and day headers share one list.
 */
package com.daldania.businesscalendars.calendar.models

open class ListItem
