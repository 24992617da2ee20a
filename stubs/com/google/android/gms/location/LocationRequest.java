// Stand-in for Play services location's request settings (none are read here).
package com.google.android.gms.location;

public class LocationRequest {
    public static LocationRequest create() {
        return new LocationRequest();
    }
}
