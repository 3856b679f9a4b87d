/*
 * Accepts US addresses whose postal code has at least five characters and begins with 89, such as
 * "89109". Other codes or countries give 4, and a missing or short code gives 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class NevadaLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_nevada);
    }

    @Override
    public final int classify(Address savedAddress) {
        String postCode = savedAddress.getPostalCode();
        String countryCode = savedAddress.getCountryCode();
        if (countryCode == null || !countryCode.equalsIgnoreCase("US")) {
            return 4;
        } else if (postCode == null || postCode.length() < 5) {
            return 3;
        } else if (!postCode.substring(0, 2).equalsIgnoreCase("89")) {
            return 4;
        }
        return 1;
    }

}
