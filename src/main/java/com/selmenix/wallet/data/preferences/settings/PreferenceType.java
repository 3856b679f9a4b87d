/*
 * Kinds of settings entry that a Preference can declare through its type field.
 */
package com.selmenix.wallet.data.preferences.settings;

public enum PreferenceType {
    GROUP,
    SELECTOR,
    LIST,
    INPUT,
    VIEW,
    APPLINK,
}
