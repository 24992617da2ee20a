package com.daldania.businesscalendars.calendar.interfaces

/**
 * Marks the holders that page through day codes; handed to their pages.
 */
interface NavigationListener
