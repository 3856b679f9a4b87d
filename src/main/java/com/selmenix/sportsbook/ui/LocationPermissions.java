/*
 * Reports whether the app holds both coarse and fine location permission, so callers treat having
 * only one of them the same as having none.
 */
package com.selmenix.sportsbook.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class LocationPermissions {

    /**
     * Coarse is checked first, and a denial returns at once, so fine is queried only after coarse
     * has been granted.
     */
    public static boolean hasLocationPermission(final Context context) {
        int rCoarsePermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (rCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        int rFinePermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (rFinePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }
}
