// Stand-in for Play services' fused location provider, with no Play services behind it: it hands
// out the newest last known location the system LocationManager holds (tests set it through
// Robolectric's ShadowLocationManager), as real gms Tasks; an update request delivers that fix once.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnownLocation());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = lastKnownLocation();
        if (location != null) {
            new Handler(looper).post(() -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))));
        }
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(false)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
