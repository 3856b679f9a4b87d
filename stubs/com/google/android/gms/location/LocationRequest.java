// Stand-in for Google Play services' fused location (play-services-location; a client of the Play
// services app, which these machines lack): how often and how finely updates are asked for.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    float smallestDisplacement;
    int priority = 102;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // Leaves fastestInterval as it was, unlike Play services, where it follows at a sixth of
        // the interval until set.
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
