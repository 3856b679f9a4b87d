/*
 * Returns 1 for any address whose country code is CA, ignoring case, and 4 otherwise. The postal
 * code plays no part in the result, so this locality never returns 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class CanadaLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_canada);
    }

    @Override
    public final int classify(Address savedAddress) {
        savedAddress.getPostalCode();
        String countryCode = savedAddress.getCountryCode();
        if (countryCode == null || !countryCode.equalsIgnoreCase("CA")) {
            return 4;
        }
        return 1;
    }

}
