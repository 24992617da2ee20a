package com.simplemobiletools.commons.models

/**
 * A system or custom sound: a() is its id, b() its title, c() its uri ("silent" for none).
 */
class AlarmSound(private val id: Int, private val title: String, private val uri: String) {
    fun a() = id

    fun b() = title

    fun c() = uri
}
