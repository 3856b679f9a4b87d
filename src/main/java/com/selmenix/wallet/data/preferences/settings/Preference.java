/*
 * Base settings entry that holds a key, a type, string-resource ids, callbacks and child entries,
 * and stores its value as a string in a private shared-preferences file named app_preferences. The
 * text getters and the storage methods both reach the app through SportsbookApp's singleton, so
 * the application instance must exist before any of them runs. Entries compare equal by key alone.
 */
package com.selmenix.wallet.data.preferences.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.sportsbook.SportsbookApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Preference implements Serializable {
    private static final long serialVersionUID = -7223005441239071137L;

    public static Context getContext() {
        return SportsbookApp.getInstance();
    }

    public static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String key;
    public PreferenceType type;
    public int titleId;
    public String subtitle;
    public int summaryId;
    public int hintId;
    public boolean enabled;

    public ChangeListener listener;
    public ChangeValidator validator;

    public ArrayList<Preference> children;

    public Preference(int titleId, PreferenceType type) {
        this.titleId = titleId;
        this.type = type;
        this.children = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Preference that = (Preference) o;
        // Null-safe key comparison, so two entries of the same class with null keys are equal.
        return key == that.key || (key != null && key.equals(that.key));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public final String getTitle() {
        return getContext().getString(titleId);
    }

    public final String getSummary() {
        return getContext().getString(summaryId);
    }

    public final String getHint() {
        return getContext().getString(hintId);
    }


    public final void addChild(Preference child) {
        children.add(child);
    }


    public final String getValue() {
        // Returns null when nothing is stored under key yet.
        return getPreferences().getString(key, null);
    }

    public final void setValue(String value) {
        final SharedPreferences.Editor editor = getPreferences().edit();

        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        editor.apply();
    }
}
