// Stand-in for Google Play services' fused location (play-services-location; a client of the Play
// services app, which these machines lack): receives the location updates.
package com.google.android.gms.location;

/**
 * Unlike Play services, there is no onLocationAvailability here, so changes in availability are
 * never reported.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
