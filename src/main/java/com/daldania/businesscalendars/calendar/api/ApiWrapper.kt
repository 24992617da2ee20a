package com.daldania.businesscalendars.calendar.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.daldania.businesscalendars.calendar.api.theme.ThemeResponse
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.api.weather.DataHoursWeather
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherDay
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherHours
import com.daldania.businesscalendars.calendar.extensions.config
import com.google.gson.Gson
import com.simplemobiletools.commons.helpers.BaseConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The app's client of its backend, the country lookup, the theme list and the feedback form.
 * Requests run on a background thread; every listener is called on the main thread.
 */
class ApiWrapper private constructor(context: Context) {
    private val context: Context = context.applicationContext
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executors.newCachedThreadPool { Thread(it, "ApiWrapper").apply { isDaemon = true } }

    // the token last sent to the backend; it goes with later requests as the header's secret
    private var token = ""

    companion object {
        private const val TAG = "ApiWrapper"
        private const val WEATHER_CACHE_MS = 21600000L
        // URL settings (in the app's settings file), each defaulting to the URL the code names
        const val API_BASE_URL = "api_base_url"
        const val URL_CHECK_LOCATION = "url_check_location"
        const val URL_THEME = "url_theme"
        const val URL_SEND_FEEDBACK = "url_send_feedback"

        @SuppressLint("StaticFieldLeak")
        private var instance: ApiWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ApiWrapper {
            val current = instance
            if (current != null && current.context === context.applicationContext) return current
            return ApiWrapper(context).also { instance = it }
        }
    }

    private fun setting(key: String, default: String) =
        context.getSharedPreferences(BaseConfig.PREFS_KEY, Context.MODE_PRIVATE).getString(key, default) ?: default

    private fun apiUrl(path: String) =
        setting(API_BASE_URL, UrlConstant.URL_ALL_CALENDAR.substringBeforeLast('/') + "/") + path

    @SuppressLint("HardwareIds")
    private fun deviceId() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Sends [body] as JSON (POST) or nothing (GET) to [url], reads the answer off the main thread with
     * [parse], and hands the result or the error message to the main thread.
     */
    private fun <T> request(url: String, body: Any?, parse: (String) -> T, onResult: (T) -> Unit, onError: (String?) -> Unit) {
        val header = RequestHeader(deviceId(), token).convertBase64Object()
        executor.execute {
            var opened: HttpURLConnection? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                opened = connection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.setRequestProperty("RequestHeader", header)
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
                }
                val code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
                connection.disconnect()
                if (code !in 200..299) {
                    mainHandler.post { onError("HTTP $code $text") }
                    return@execute
                }
                val result = parse(text)
                mainHandler.post { onResult(result) }
            } catch (e: Exception) {
                opened?.disconnect()
                mainHandler.post { onError(e.message ?: e.toString()) }
            }
        }
    }

    fun insertToken(token: String, version: String, os: String, listener: ApiListener) {
        this.token = token
        val body = RequestBodyToken(deviceId(), token, os, version, System.getProperty("http.agent") ?: Build.MODEL, Locale.getDefault().language)
        request(apiUrl("token"), body, { it }, listener::onSuccess, listener::onFail)
    }

    fun updateUserPosition(latitude: String, longitude: String, listener: ApiListener) {
        // a forecast kept for the old position no longer applies
        request(apiUrl("position"), ResponseBodyLocation(latitude, longitude), { it.also { context.config.weatherJson = "" } },
            listener::onSuccess, listener::onFail)
    }

    /**
     * The 5-day forecast for the position last sent with [updateUserPosition]. The answer is kept in
     * config.weatherJson; for six hours after it was fetched that copy is given instead.
     */
    fun getWeather5Day(listener: ApiResponseListener<ArrayList<DataDailyWeather>>) {
        val config = context.config
        if (config.weatherJson != "" && System.currentTimeMillis() - config.lastWeatherUpdate < WEATHER_CACHE_MS) {
            val cached = gson.fromJson(config.weatherJson, ItemWeatherDay::class.java)
            mainHandler.post { listener.onResponse(cached.data.dailyForecasts) }
            return
        }
        request(apiUrl("weather/5day"), null, {
            gson.fromJson(it, ItemWeatherDay::class.java).also { _ ->
                config.weatherJson = it
                config.lastWeatherUpdate = System.currentTimeMillis()
            }
        }, { listener.onResponse(it.data.dailyForecasts) }, listener::onError)
    }

    /**
     * The next 12 hours' forecast for the position last sent with [updateUserPosition].
     */
    fun getWeather12Hours(listener: ApiResponseListener<ArrayList<DataHoursWeather>>) {
        request(apiUrl("weather/12hours"), null, { gson.fromJson(it, ItemWeatherHours::class.java) },
            { listener.onResponse(it.data) }, listener::onError)
    }

    /**
     * The country code of the device's network, e.g. "US".
     */
    fun getLocal(listener: ApiResponseListener<String>) {
        request(setting(URL_CHECK_LOCATION, UrlConstant.URL_CHECK_LOCATION), null, { it.trim() },
            listener::onResponse, listener::onError)
    }

    fun getAllThemFromApi(listener: ApiResponseListener<ThemeResponse?>) {
        request(setting(URL_THEME, UrlConstant.URL_THEME), null, { gson.fromJson(it, ThemeResponse::class.java) },
            listener::onResponse, listener::onError)
    }

    /**
     * Sends the feedback form as one GET. Values are URL-encoded; a '+' the caller put in for a space
     * stays a '+'.
     */
    fun sentFeedback(country: String, rateStar: String, comment: String) {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        fun q(value: String) = URLEncoder.encode(value, "UTF-8").replace("%2B", "+")
        val url = setting(URL_SEND_FEEDBACK, UrlConstant.URL_SEND_FEEDBACK) +
            UrlConstant.vsApp + q(version) + UrlConstant.vsRelease + q(Build.VERSION.RELEASE) +
            UrlConstant.deviceID + q(deviceId()) + UrlConstant.comment + q(comment) +
            UrlConstant.device + q(Build.MANUFACTURER) + UrlConstant.rateStar + q(rateStar) +
            UrlConstant.country + q(country) + UrlConstant.model + q(Build.MODEL)
        request(url, null, { it }, {}, { Log.d(TAG, "sentFeedback: $it") })
    }
}
