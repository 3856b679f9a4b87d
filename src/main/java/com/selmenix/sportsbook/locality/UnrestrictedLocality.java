/*
 * Accepts every address: classify returns 1 without reading the address it is given.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class UnrestrictedLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.locality_unrestricted);
    }

    @Override
    public final int classify(Address savedAddress) {
        return 1;
    }

}
