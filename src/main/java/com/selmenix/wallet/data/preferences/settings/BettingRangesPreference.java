/*
 * Describes a text-input setting with a fixed summary string, a default text and integer bounds.
 */
package com.selmenix.wallet.data.preferences.settings;

import com.selmenix.Wynn.R;

public final class BettingRangesPreference extends Preference {
    private static final long serialVersionUID = -6972230372964533454L;

    public int minValue;
    public int maxValue;
    public String defaultValue;

    /**
     * Bounds are not set here, so minValue and maxValue stay zero until assigned.
     */
    public BettingRangesPreference(int titleId, String defaultValue) {
        super(titleId, PreferenceType.INPUT);
        this.summaryId = R.string.settings_betting_ranges;
        this.defaultValue = defaultValue;
    }
}
