/*
 * Checks ApiWrapper's requests against a BackendServer that reports country DE. Each test sends a
 * call through the singleton, and waitFor() drains the main looper until the listener has an
 * answer, failing after 5 s. Text records ApiListener's raw string callbacks and Answer records
 * ApiResponseListener's typed ones. The forecast is only asked for after updateUserPosition, and
 * it must still come back once the server is stopped.
 */
package com.daldania.businesscalendars.calendar.api

import android.os.Looper
import backend.BackendServer
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiWrapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer(country = "DE").start()
    /**
     * A getter, so every use asks getInstance again instead of holding one instance.
     */
    private val api get() = ApiWrapper.getInstance(context)

    @Before
    fun pointAtServer() = server.pointAt(context)

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Unlike the activity tests' wait, this one fails the test when no answer arrives in time.
        assertTrue("no answer", done())
    }

    private class Text : ApiListener {
        var response: String? = null
        var error: String? = null
        override fun onSuccess(response: String?) { this.response = response }
        override fun onFail(error: String?) { this.error = error }
    }

    private class Answer<T> : ApiResponseListener<T> {
        var response: T? = null
        var error: String? = null
        override fun onResponse(response: T) { this.response = response }
        /**
         * A null error becomes an empty string, so waitFor, which tests for non-null, still sees
         * that onError ran.
         */
        override fun onError(anError: String?) { error = anError ?: "" }
    }

    @Test
    fun fiveDayForecastOfTheSentPositionFillsTheModelsAndIsKept() {
        // A single day with Fahrenheit limits, day icon 3 and night icon 33, which the asserts
        // read back field by field.
        val day = """{"Date":"2026-12-16T07:00:00+07:00","EpochDate":1797379200,
            "Temperature":{"Minimum":{"Value":"41","Unit":"F"},"Maximum":{"Value":"59","Unit":"F"}},
            "Day":{"Icon":3,"IconPhrase":"Partly sunny"},"Night":{"Icon":33}}"""
        server.putForecast("21.03", "105.85", """{"time":"now","data":{"Headline":{},"DailyForecasts":[$day]}}""",
            """{"time":"now","data":[]}""")
        val position = Text()
        // The forecast was stored under this position, so the position is sent before the forecast
        // is requested.
        api.updateUserPosition("21.03", "105.85", position)
        waitFor { position.response != null }

        val forecast = Answer<ArrayList<DataDailyWeather>>()
        api.getWeather5Day(forecast)
        waitFor { forecast.response != null }
        val first = forecast.response!![0]
        assertEquals("2026-12-16T07:00:00+07:00", first.date)
        assertEquals("59", first.temperature.maximum.value)
        assertEquals("F", first.temperature.minimum.unit)
        assertEquals(3, first.day.icon)
        assertEquals(33, first.night.icon)

        // With the server gone, an equal first day can only come from a copy the wrapper kept;
        // assertEquals compares the two with DataDailyWeather's equals.
        server.stop()
        val kept = Answer<ArrayList<DataDailyWeather>>()
        api.getWeather5Day(kept)
        waitFor { kept.response != null }
        assertEquals(first, kept.response!![0])
    }

    @Test
    fun insertTokenReachesTheServer() {
        val listener = Text()
        api.insertToken("push-token-1", "1.0", "Android", listener)
        waitFor { listener.response != null }
        // Checks only the stored value, since the key the server files the token under is not
        // fixed here.
        assertTrue(server.tokens.containsValue("push-token-1"))
    }

    @Test
    fun countryLookupGivesTheCountryCode() {
        val listener = Answer<String>()
        api.getLocal(listener)
        waitFor { listener.response != null }
        assertEquals("DE", listener.response)
    }

    @Test
    fun serverDownGivesTheListenersError() {
        // Stopped before any forecast was fetched in this test; waitFor passes once onError has
        // run.
        server.stop()
        val listener = Answer<ArrayList<DataDailyWeather>>()
        api.getWeather5Day(listener)
        waitFor { listener.error != null }
    }
}
