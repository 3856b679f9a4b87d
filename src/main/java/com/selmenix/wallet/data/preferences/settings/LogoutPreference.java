/*
 * Describes a view-type settings row titled with the logout string that carries a handler
 * receiving the Activity.
 */
package com.selmenix.wallet.data.preferences.settings;

import android.app.Activity;

import com.selmenix.Wynn.R;

import java.io.Serializable;

public final class LogoutPreference extends Preference {
    private static final long serialVersionUID = -1291136663094813238L;

    public final LogoutHandler handler;

    public LogoutPreference(LogoutHandler handler) {
        super(R.string.settings_logout, PreferenceType.VIEW);
        this.handler = handler;
    }

    /**
     * Extends Serializable so the enclosing Preference, which is serializable, can be serialized
     * together with its handler.
     */
    public interface LogoutHandler extends Serializable {
        void onLogout(Activity activity);
    }
}
