/*
 * A selector-type preference that holds two string-array resource ids, one for labels and one for
 * stored values, plus a default position; each getter loads its array again from the application
 * resources on every call.
 */
package com.selmenix.wallet.data.preferences.settings;

import com.selmenix.sportsbook.SportsbookApp;

public final class SelectorPreference extends Preference {
    public SelectorPreference
    (
            final int titleId,
            final int labelsResId,
            final int valuesResId,
            final int defaultIndex

    )
    {
        super(titleId, PreferenceType.SELECTOR);

        this.labelsResId  = labelsResId;
        this.valuesResId  = valuesResId;
        this.defaultIndex = defaultIndex;
    }

    public final String[] getLabels() {
        return SportsbookApp.getInstance().getResources().getStringArray(this.labelsResId);
    }

    public final String[] getValues() {
        return SportsbookApp.getInstance().getResources().getStringArray(this.valuesResId);
    }

    private static final long serialVersionUID = -6458541707729837275L;

    /**
     * defaultIndex must be a valid position in the values array, because applyDefaultsTo indexes
     * that array with it directly.
     */
    public int
                labelsResId,
                valuesResId,
                defaultIndex;
}
