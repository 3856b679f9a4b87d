package com.selmenix.wallet.data;

import android.text.Html;

import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

/**
 * Saves and reads the Single Sign On text with Html tags in the settings preferences.
 * <b>Use:</b><br/>
 * <pre><i>SingleSignOnHtml.saveSingleSignOnHtml();</i></pre><br/>
 * <pre><i>SingleSignOnHtml.getSingleSignOnHtml();</i></pre>
 */
@SuppressWarnings("deprecation")
public final class SingleSignOnHtml {

    /**
     * Returns an empty styled text when nothing has been saved yet, because the stored default is
     * "".
     */
    public static CharSequence getSingleSignOnHtml() {
        // The single-argument Html.fromHtml is deprecated, hence the class-level suppression.
        return Html.fromHtml(SettingsScreenItems.getPreferences().getString("html_single_sign_on", ""));
    }

    /**
     * Always stores the same fixed markup under the key read above. commit() writes synchronously
     * and returns whether the write succeeded.
     */
    public static boolean saveSingleSignOnHtml() {
        String sso = "<b> Single Sign On </b>";
        return SettingsScreenItems.getPreferences().edit().putString("html_single_sign_on", sso).commit();

    }

}
