/*
 * Describes a setting picked from a list, where the display labels and the stored values come from
 * two string-array resources looked up through the app instance on each read.
 */
package com.selmenix.wallet.data.preferences.settings;

import com.selmenix.sportsbook.SportsbookApp;

public final class ListPreference extends Preference {
    private static final long serialVersionUID = -6999424967200202421L;

    public int selectedIndex;
    public int entriesId;
    public int valuesId;
    public int defaultIndex;

    public ListPreference(int titleId, int selectedIndex, int summaryId, int entriesId, int valuesId, int defaultIndex) {
        super(titleId, PreferenceType.LIST);
        this.selectedIndex = selectedIndex;
        this.summaryId = summaryId;
        this.entriesId = entriesId;
        this.valuesId = valuesId;
        this.defaultIndex = defaultIndex;
    }


    /**
     * Reads the array fresh from resources on every call, and entriesId must name a string-array
     * resource or the lookup throws.
     */
    public final String[] getEntries() {
        return SportsbookApp.getInstance().getResources().getStringArray(entriesId);
    }

    public final String[] getEntryValues() {
        return SportsbookApp.getInstance().getResources().getStringArray(valuesId);
    }
}
