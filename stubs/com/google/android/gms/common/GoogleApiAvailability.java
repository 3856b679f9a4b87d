// Stand-in for Google Play services' availability check (GoogleApiAvailability of play-services-base;
// a client of the Play services app, which these machines lack): the services that the app uses
// are stood in by the stubs beside this one, so they count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS in this stub, unlike Play services, where the result depends on the
        // installed Play services app.
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return GoogleApiAvailabilityLight.getInstance().isUserResolvableError(errorCode);
    }

    /** There is no Play services app to resolve an error with, so no dialog can be shown. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
