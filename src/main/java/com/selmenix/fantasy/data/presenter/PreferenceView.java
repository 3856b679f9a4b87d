/*
 * Contract for editing preference values by string key: putValue sets a value, save and reset act
 * on the whole set, change listeners receive the key and value, and PreferenceListener hears when
 * saving is done.
 */
package com.selmenix.fantasy.data.presenter;

public interface PreferenceView {

    public interface PreferenceChangeListener {

        public void onValueChanged(String key, Object value);
    }

    public interface PreferenceListener {
        public void onSaved();
    }

    public void setListener(PreferenceListener preferenceListener);

    public void addChangeListener(PreferenceChangeListener preferenceChangeListener, int ID);

    public void putValue(String key, Object value);

    public void save();

    public void reset();

    public int getSize();
}
