/*
 * Contract that each locality implements: a display name and an address classification.
 */
package com.selmenix.sportsbook.locality;

import android.location.Address;

public interface LocalityCheck {

    // Returns 1 when the address lies within the locality, 3 when it cannot be checked, 4 otherwise.
    int classify(Address savedAddress);

    String getName();

}
