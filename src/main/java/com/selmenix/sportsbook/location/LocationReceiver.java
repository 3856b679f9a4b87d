/*
 * Callback that LocationTracker uses to hand location fixes to registered listeners.
 */
package com.selmenix.sportsbook.location;

import android.location.Location;

public interface LocationReceiver {
    void onLocationFound(Location location);
}
