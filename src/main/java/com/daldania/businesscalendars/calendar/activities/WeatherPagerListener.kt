package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import java.util.ArrayList

class WeatherPagerListener(private val activity: MainActivity): ApiResponseListener<ArrayList<DataDailyWeather>> {

    private fun refreshWeatherPager(activity: MainActivity, response: ArrayList<DataDailyWeather>){
        activity.updateWeatherInFragment(response)
    }

    @SuppressLint("SetTextI18n")
    override fun onResponse(response: ArrayList<DataDailyWeather>) {
        // Default content shows at once; the full content replaces it 500 ms later on the main
        // thread. The list is kept by the activity, and a cached forecast of another day is
        // cleared.
        activity.weatherData = response
        activity.clearStaleWeatherCache()
        activity.setWeatherLoaded(true)
        Handler(Looper.getMainLooper()).postDelayed({
            refreshWeatherPager( activity,response)
        }, 500)
    }

    override fun onError(anError: String?) {
        // On error the content area is hidden rather than left with stale data.
        activity.setWeatherLoaded(false)
    }
}
