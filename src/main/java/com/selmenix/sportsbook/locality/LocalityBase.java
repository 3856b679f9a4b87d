/*
 * Shared base for the localities, with a package-private constructor; parseCode turns non-numeric
 * text into 0.
 */
package com.selmenix.sportsbook.locality;

public abstract class LocalityBase implements LocalityCheck {

    LocalityBase() {
    }

    protected static int parseCode(final String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
