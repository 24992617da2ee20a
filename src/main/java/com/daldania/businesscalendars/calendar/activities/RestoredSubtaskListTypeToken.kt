/*
 * Gson type token for List<Subtask>, keeping the element type that erasure would otherwise lose.
 */
package com.daldania.businesscalendars.calendar.activities

import com.google.gson.reflect.TypeToken
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask

class RestoredSubtaskListTypeToken : TypeToken<List<Subtask>>()
