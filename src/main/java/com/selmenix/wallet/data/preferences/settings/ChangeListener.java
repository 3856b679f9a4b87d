/*
 * Serializable callback that receives the Activity and a setting's new text value.
 */
package com.selmenix.wallet.data.preferences.settings;

import android.app.Activity;

import java.io.Serializable;

public interface ChangeListener extends Serializable {
    void onChange(Activity activity, String newValue);
}
