/*
 * Stores app-wide appearance and behaviour settings in the SharedPreferences file named by
 * PREFS_KEY. Each setting is a property delegated to pref, which picks the typed getter or putter
 * from the runtime type of the default or of the new value. The short-named functions read and
 * write those properties, and a few write raw keys directly. newInstance builds a new object on
 * each call, so objects share state only through the preferences file.
 */
package com.simplemobiletools.commons.helpers

import android.content.Context
import android.graphics.Color
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The settings every screen shares, kept in one SharedPreferences file. A subclass adds its own
 * values with pref(key, default); two names given the same key read and write one value.
 */
open class BaseConfig(val context: Context) {
    protected val prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

    /**
     * T is erased at runtime, so the cast cannot be checked here, and a default of the wrong type
     * fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> pref(key: String, default: T) = object : ReadWriteProperty<Any?, T> {
        // The type is chosen from the default, not from T, so a null default such as
        // purchasedSku's falls to getString(key, null).
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // apply() updates the in-memory values at once and writes to disk in the background.
            prefs.edit().apply {
                // Setting a nullable String to null goes through putString(key, null), which
                // SharedPreferences treats as removing the key.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    else -> putString(key, value as String?)
                }
            }.apply()
        }
    }

    var textColor by pref(TEXT_COLOR, Color.parseColor("#162135"))
    var backgroundColor by pref(BACKGROUND_COLOR, Color.WHITE)
    var primaryColor by pref(PRIMARY_COLOR, Color.parseColor("#EC2E2A"))
    var accentColor by pref(ACCENT_COLOR, Color.parseColor("#F48A3A"))
    /**
     * The JvmName keeps the property getter from clashing with the isDarkTheme() function below.
     */
    @get:JvmName("isDarkThemeValue") var isDarkTheme by pref(DARK_THEME, false)
    fun isDarkTheme() = isDarkTheme
    @get:JvmName("use24HourFormatValue") var use24HourFormat by pref(USE_24_HOUR_FORMAT, true)
    fun use24HourFormat() = use24HourFormat
    var isSundayFirst by pref(SUNDAY_FIRST, false)
    var snoozeTime by pref(SNOOZE_TIME, 10)
    @get:JvmName("useCelsiusValue") var useCelsius by pref(USE_CELSIUS, true)
    fun useCelsius() = useCelsius
    var purchasedSku by pref<String?>(PURCHASED_SKU, null)
    /**
     * The default is a Long, so this value is stored with putLong.
     */
    var selectedThemeId by pref(SELECTED_THEME_ID, -1L)

    fun I() = textColor
    fun e() = backgroundColor
    fun B() = primaryColor
    fun i() = accentColor
    fun D0(color: Int) { textColor = color }
    fun P2(color: Int) { primaryColor = color }
    fun R() = isDarkTheme
    fun g0(isDark: Boolean) { isDarkTheme = isDark }
    fun J() = use24HourFormat
    fun F0(use24Hour: Boolean) { use24HourFormat = use24Hour }
    fun W() = isSundayFirst
    fun C0(sundayFirst: Boolean) { isSundayFirst = sundayFirst }
    fun G() = snoozeTime
    fun B0(minutes: Int) { snoozeTime = minutes }
    /**
     * Writes the raw key "H0", not through pref.
     */
    fun H0(value: Boolean) = prefs.edit().putBoolean("H0", value).apply()
    /**
     * Reads the raw key "r1", with 0 when it is absent.
     */
    fun r1() = prefs.getInt("r1", 0)
    fun r2() = useCelsius
    fun V1() = purchasedSku
    fun Q2(id: Long) { selectedThemeId = id }
    fun k3(value: String) = prefs.edit().putString("k3", value).apply()
    fun l3(value: String) = prefs.edit().putString("l3", value).apply()
    fun m3(value: String) = prefs.edit().putString("m3", value).apply()

    companion object {
        const val PREFS_KEY = "Prefs"
        const val TEXT_COLOR = "text_color"
        const val BACKGROUND_COLOR = "background_color"
        const val PRIMARY_COLOR = "primary_color"
        const val ACCENT_COLOR = "accent_color"
        const val DARK_THEME = "is_dark_theme"
        const val USE_24_HOUR_FORMAT = "use_24_hour_format"
        const val SUNDAY_FIRST = "sunday_first"
        const val SNOOZE_TIME = "snooze_time"
        const val USE_CELSIUS = "use_celsius"
        const val PURCHASED_SKU = "purchased_sku"
        const val SELECTED_THEME_ID = "selected_theme_id"

        // Returns a new object on every call.
        fun newInstance(context: Context) = BaseConfig(context)
    }
}
