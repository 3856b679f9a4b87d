/*
 * Rejects every address: classify returns 4 whatever it is given and never reads the address, so
 * even a null argument just gives 4.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class DisallowLocality extends LocalityBase {

    @Override
    public final String getName() {
        return SportsbookApp.getStaticString(R.string.settings_locality_disallow);
    }

    @Override
    public final int classify(Address savedAddress) {
        return 4;
    }

}
