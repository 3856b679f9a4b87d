/*
 * A view-type preference with the about-screen title resource and no state of its own.
 */
package com.selmenix.wallet.data.preferences.settings;

import com.selmenix.Wynn.R;

public final class AboutPreference extends Preference {
    public AboutPreference() {
        super(R.string.about_title, PreferenceType.VIEW);
    }

    private static final long serialVersionUID = -2114632733291753617L;
}
