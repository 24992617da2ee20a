/*
 * Runs WeatherActivity and WeatherSettingActivity against a local BackendServer. openWith() first
 * loads a five-day and an hourly forecast for one position into the server and registers that
 * position through ApiWrapper. It then starts the activity and waits until the day list has an
 * adapter and the current temperature is filled. All server values are in Fahrenheit, so the
 * Celsius case exercises the app's own conversion.
 */
package com.daldania.businesscalendars.calendar.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for every test, so each test gets its own server, which
     * stopServer shuts down.
     */
    private val server = BackendServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * Alternates short real sleeps with draining the main looper, because network answers come
     * back on other threads. It gives up after 5 s without failing, so a timeout shows up as a
     * wrong value in the asserts that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds one daily entry offset days from now, with a low of 41 F, a high of 59 F and fixed
     * icons; EpochDate is in seconds.
     */
    private fun day(offset: Int) = DateTime().plusDays(offset).let {
        """{"Date":"${it.toString("yyyy-MM-dd'T'HH:mm:ssZZ")}","EpochDate":${it.millis / 1000},
        "Temperature":{"Minimum":{"Value":"41","Unit":"F"},"Maximum":{"Value":"59","Unit":"F"}},"Day":{"Icon":1},"Night":{"Icon":33}}"""
    }

    private fun openWith(celsius: Boolean): WeatherActivity {
        server.pointAt(context)
        context.config.isUseCelsius = celsius
        // The current hour reads 50 F, which is what textOne shows in Fahrenheit. In Celsius that
        // is (50 − 32) × 5 / 9 = 10, which is the 10°C expected below.
        val hour = """{"DateTime":"now","EpochDateTime":${System.currentTimeMillis() / 1000},"WeatherIcon":1,"IconPhrase":"Sunny",
            "IsDaylight":true,"Temperature":{"Value":"50","Unit":"F"},"RealFeelTemperature":{"Value":"50","Unit":"F"}}"""
        // Days 0 to 4 give five daily entries, hence the adapter count of 5.
        server.putForecast("21.03", "105.85", """{"time":"now","data":{"Headline":{},"DailyForecasts":[${(0..4).joinToString(",") { day(it) }}]}}""",
            """{"time":"now","data":[$hour]}""")
        var placed = false
        // The forecast was stored under this position, so the position is registered first;
        // waiting on placed keeps that order.
        ApiWrapper.getInstance(context).updateUserPosition("21.03", "105.85", object : ApiListener {
            override fun onSuccess(response: String?) { placed = true }
            override fun onFail(error: String?) {}
        })
        idleUntil { placed }
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // Waits for both the day list and the temperature, so neither assert reads a half-filled
        // screen.
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerTwo).adapter != null && activity.findViewById<TextView>(R.id.textOne).text.isNotEmpty() }
        return activity
    }

    @Test
    fun forecastOfThePlaceIsShownInTheChosenUnit() {
        val celsius = openWith(true)
        assertEquals(5, celsius.findViewById<RecyclerView>(R.id.recyclerTwo).adapter!!.itemCount)
        assertEquals("10°C", celsius.findViewById<TextView>(R.id.textOne).text.toString())
        // a tap on tomorrow's day shows that day's events instead of the hours
        val days = celsius.findViewById<RecyclerView>(R.id.recyclerTwo)
        // Position 1 is tomorrow, because day(0) is today.
        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, celsius.findViewById<View>(R.id.layoutTwo).visibility)
        // Emptied before the second opening, so that it cannot reuse the weather kept from the
        // first.
        context.config.weatherJson = ""
        assertEquals("50°F", openWith(false).findViewById<TextView>(R.id.textOne).text.toString())
    }

    @Test
    fun aDayWithNoEventsEmptiesTheListAfterADayThatHadSome() {
        // Tomorrow at 09:00, in epoch seconds as Event takes it; the event lasts 3600 s.
        val tomorrow = DateTime().plusDays(1).withTime(9, 0, 0, 0).millis / 1000
        context.eventsHelper.insertEvent(Event(null, tomorrow, tomorrow + 3600, "Dentist"), false, false)
        val weather = openWith(true)
        val days = weather.findViewById<RecyclerView>(R.id.recyclerTwo)
        val events = weather.findViewById<RecyclerView>(R.id.recyclerOne)
        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { events.adapter != null }
        // tomorrow's event and the add row
        assertEquals(2, events.adapter!!.itemCount)
        // the day after tomorrow has no events
        days.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // An empty day may leave the list with no adapter at all, so the assert counts a null
        // adapter as zero rows.
        idleUntil { events.adapter == null }
        assertEquals("rows left from tomorrow", 0, events.adapter?.itemCount ?: 0)
    }

    @Test
    fun eachWeatherUnitOptionChoosesAndMarksItsOwnUnit() {
        val settings = Robolectric.buildActivity(WeatherSettingActivity::class.java).setup().get()
        // Tapping dh selects unit 1 and tapping Sg selects unit 2. After the second tap Sg takes
        // colour C and dh falls back to B, so only the chosen option is marked.
        settings.findViewById<View>(R.id.dh).performClick()
        assertEquals(1, context.config.weatherUnit)
        settings.findViewById<View>(R.id.Sg).performClick()
        assertEquals(2, context.config.weatherUnit)
        assertEquals(ContextCompat.getColor(context, R.color.C), settings.findViewById<TextView>(R.id.Sg).currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.B), settings.findViewById<TextView>(R.id.dh).currentTextColor)
    }
}
