/*
 * Builds location messages from app string resources and keeps the most recently classified
 * Address in a static field, written under a shared lock.
 */
package com.selmenix.sportsbook.location;

import android.location.Address;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class LastAddress {
    private static final Object lock = new Object();
    private static Address lastAddress;

    public static String formatNoLocationMessage(String label) {
        // The label is passed as the format argument to the resource string.
        return String.format(SportsbookApp.getInstance().getString(R.string.location_no_format_with_in), label);
    }

    public static String getUnclearMessage() {
        return SportsbookApp.getInstance().getString(R.string.location_unclear_format);
    }

    public static void setLastAddress(Address address) {
        synchronized (lock) {
            lastAddress = address;
        }
    }
}
