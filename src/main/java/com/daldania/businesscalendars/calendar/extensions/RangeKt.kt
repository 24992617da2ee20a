/*
 * Tests whether two integer ranges overlap, counting shared endpoints: [1,3] and [3,5] overlap.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.util.Range

fun Range<Int>.overlaps(other: Range<Int>): Boolean {
    return upper >= other.lower && lower <= other.upper || other.upper >= lower && other.lower <= upper
}
