/*
 * Serializable check that returns true or false for a proposed text value of the given Preference.
 */
package com.selmenix.wallet.data.preferences.settings;

import android.app.Activity;

import java.io.Serializable;

public interface ChangeValidator extends Serializable {
    boolean validate(Activity activity, Preference preference, String newValue);
}
