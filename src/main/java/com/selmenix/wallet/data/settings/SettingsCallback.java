/*
 * Listener for section selection, changed text values and toggle changes in settings.
 */
package com.selmenix.wallet.data.settings;

public interface SettingsCallback {
    void onSectionSelected(String value);

    void onValueChanged(String value);

    void onToggleChanged(boolean value);
}
