/*
 * Accepts a US address only when its postal code begins with 716 to 729 and its latitude and
 * longitude lie within the box between two fixed corner points. Any other country, prefix or
 * position gives 4, and a missing or short postal code gives 3.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;
import android.location.Location;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class SouthlandLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_southland);
    }

    private static final Location casinoPointA;
    private static final Location casinoPointB;

    static {
        // These Locations serve purely as corner holders. A is the northern, western corner and B
        // the southern, eastern one, so latitudes run from B up to A and longitudes from A up to
        // B.
        casinoPointA = new Location("CASINO");
        casinoPointA.setLatitude(35.162859D);
        casinoPointA.setLongitude(-90.160835D);
        casinoPointB = new Location("CASINO");
        casinoPointB.setLatitude(35.161714D);
        casinoPointB.setLongitude(-90.158557D);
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
            int code = parseCode(postCode.substring(0, 3));
            if (code < 716 || code > 729) {
                return 4;
            } else {
                // Reading the coordinates needs an Address that has them, since Android's getters
                // throw IllegalStateException otherwise. For example, latitude 35.1615 falls below
                // B's latitude and gives 4 even when the prefix matches.
                boolean withinLimits = Double.compare(savedAddress.getLatitude(), casinoPointB.getLatitude()) >= 0
                        && Double.compare(savedAddress.getLatitude(), casinoPointA.getLatitude()) <= 0
                        && Double.compare(savedAddress.getLongitude(), casinoPointB.getLongitude()) <= 0
                        && Double.compare(savedAddress.getLongitude(), casinoPointA.getLongitude()) >= 0;
                if (!withinLimits) {
                    return 4;
                }
            }
        }
        return 1;
    }

}
