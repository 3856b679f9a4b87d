/*
 * Accepts HU addresses whose postal code is four characters long and starts with 1, such as
 * "1051". Codes like "2000" or "10510" give 4, as do other countries, and a missing code gives 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class BudapestLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_budapest);
    }

    @Override
    public final int classify(Address savedAddress) {
        String code;
        String country = savedAddress.getCountryCode();

        if (country == null || !country.equalsIgnoreCase("HU")) {
            return 4;
        }

        code = savedAddress.getPostalCode();
        if (code == null) {
            return 3;
        } else if (code.length() == 4 && code.startsWith("1")) {
            return 1;
        }

        return 4;
    }

}
