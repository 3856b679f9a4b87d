/*
 * Stand-in for the support library's VelocityTrackerCompat (android.support.v4.view, Google's Maven
 * only), the members slidinguppanel 3.4.0 calls, handed to androidx's VelocityTrackerCompat.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return androidx.core.view.VelocityTrackerCompat.getXVelocity(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return androidx.core.view.VelocityTrackerCompat.getYVelocity(tracker, pointerId);
    }
}
