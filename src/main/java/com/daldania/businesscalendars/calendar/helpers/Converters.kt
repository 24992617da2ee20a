package com.daldania.businesscalendars.calendar.helpers

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    private val gson = Gson()
    private val stringType = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun stringToList(value: String?): ArrayList<String> {
        // A stored value without any bracket is wrapped, so a single bare value is read as a
        // one-element list. Any '[' anywhere means it is passed through unchanged; NULL gives an empty list.
        val newValue = if (value.isNullOrEmpty() || value.contains("[")) {
            value
        } else {
            "[$value]"
        }
        // Unparseable input gives an empty list instead of throwing out of the Room conversion.
        return try {
            gson.fromJson(newValue, stringType)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    @TypeConverter
    fun serializeStringList(list: ArrayList<String>): String {
        return gson.toJson(list)
    }
}
