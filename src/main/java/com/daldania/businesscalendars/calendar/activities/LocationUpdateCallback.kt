/*
 * Receives location updates and first stores the latest location in the shared holder, so anyone
 * holding the same Ref can read it. It then requests a push token with that location or, once
 * registered, passes it to updateLocation.
 */
package com.daldania.businesscalendars.calendar.activities

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.daldania.businesscalendars.calendar.extensions.config
import kotlin.jvm.internal.Ref

class LocationUpdateCallback(private val holder: Ref.ObjectRef<Location?>, private val activity: MainActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        holder.element = locationResult.lastLocation
        if (!activity.config().isTokenRegistered()) {
            activity.requestPushToken(locationResult.lastLocation)
        } else {
            activity.updateLocation(locationResult.lastLocation!!)
        }
    }
}
