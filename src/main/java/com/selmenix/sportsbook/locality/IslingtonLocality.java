/*
 * Places a GB address in the locality when its postal code, ignoring case, is exactly "N1" or
 * starts with "N1 ", "073" or "EC1". Other GB codes give 4, and a missing code gives 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class IslingtonLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_islington);
    }

    @Override
    public final int classify(Address savedAddress) {
        String code;
        String country = savedAddress.getCountryCode();

        if (country == null || !country.equalsIgnoreCase("GB")) {
            return 4;
        }

        code = savedAddress.getPostalCode();
        if (code == null) {
            return 3;
        } else if (code.equalsIgnoreCase("n1")
                || code.regionMatches(true, 0, "n1 ", 0, 3)
                || code.regionMatches(true, 0, "073", 0, 3)
                || code.regionMatches(true, 0, "ec1", 0, 3)) {
            // So "N1 9AA" and "EC1V 4AB" match, but "N19 3AA" does not.
            return 1;
        }

        return 4;
    }

}
