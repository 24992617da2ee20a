/*
 * Gson type token for List<Subtask>, keeping the generic type at runtime.
 */
package com.daldania.businesscalendars.calendar.activities

import com.google.gson.reflect.TypeToken
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask

class SubtaskListTypeToken : TypeToken<List<Subtask>>()
