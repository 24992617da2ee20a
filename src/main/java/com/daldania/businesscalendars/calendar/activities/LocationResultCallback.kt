/*
 * Routes each location update: until a push token is registered, it asks the activity for one with
 * the latest location; after that, it sends the location through updateLocation.
 */
package com.daldania.businesscalendars.calendar.activities

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.daldania.businesscalendars.calendar.extensions.config

class LocationResultCallback(private val activity: MainActivity): LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        if (!activity.config().isTokenRegistered()) {
            activity.requestPushToken(locationResult.lastLocation)
        } else {
            activity.updateLocation(locationResult.lastLocation!!)
        }
    }
}
