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
                || code.substring(0, 3).equalsIgnoreCase("n1 ")
                || code.substring(0, 3).equalsIgnoreCase("073")
                || code.substring(0, 3).equalsIgnoreCase("ec1")) {
            return 1;
        }

        return 4;
    }

}
