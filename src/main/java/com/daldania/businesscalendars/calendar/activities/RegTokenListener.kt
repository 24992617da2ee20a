/*
 * Handles the push-token registration reply. On failure the held location, if any, is still sent
 * through updateLocation. On success with a non-null response, the token is marked registered
 * before that same update; a null response changes nothing.
 */
package com.daldania.businesscalendars.calendar.activities

import android.location.Location
import com.daldania.businesscalendars.calendar.api.ApiListener
import com.daldania.businesscalendars.calendar.extensions.config

class RegTokenListener(activity: MainActivity, location: Location?) : ApiListener {
    private val activity = activity
    private val location = location
    override fun onFail(error: String?) {
        if (location != null) {
            activity.updateLocation(location)
        }
    }

    override fun onSuccess(response: String?) {
        if (response != null) {
            activity.config().setTokenRegistered(true)
            if (location != null) {
                activity.updateLocation(location)
            }
        }
    }

}
