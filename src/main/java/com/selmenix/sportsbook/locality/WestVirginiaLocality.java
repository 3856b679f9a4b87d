/*
 * Accepts US addresses whose postal code has at least five characters and starts with 247 to 268.
 * Other countries or prefixes give 4, and a missing or short code gives 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class WestVirginiaLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_west_virginia);
    }

    @Override
    public final int classify(Address savedAddress) {
        String postCode = savedAddress.getPostalCode();
        String countryCode = savedAddress.getCountryCode();
        if (countryCode == null || !countryCode.equalsIgnoreCase("US")) {
            return 4;
        } else if (postCode == null || postCode.length() < 5) {
            return 3;
        } else {
            // For example, "25301" gives 253 and returns 1, while "26901" gives 269 and returns 4.
            int code = parseCode(postCode.substring(0, 3));
            if (code < 247 || code > 268) {
                return 4;
            }
        }
        return 1;
    }

}
