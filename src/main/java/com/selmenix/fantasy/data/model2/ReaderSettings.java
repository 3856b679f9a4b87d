/*
 * Persists three ints, a double, a boolean and two strings as a Realm object, each read through
 * its realmGet$ method, with no setters.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_ReaderSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** ReaderSettings Realm model. */
public class ReaderSettings extends RealmObject implements com_selmenix_fantasy_data_model2_ReaderSettingsRealmProxyInterface {

    /**
     * volume, fontSize and lineSpacing have no range checks here, so 0 or negative values are
     * stored as given, and a new instance reports 0 for each.
     */
    public int volume;
    public boolean enabled;
    public String theme;
    public int fontSize;
    public int lineSpacing;
    /**
     * A double with no clamping here. On a new instance enabled is false, and theme and language
     * are null until assigned.
     */
    public double brightness;
    public String language;

    public ReaderSettings() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int realmGet$volume() {
        return this.volume;
    }

    @Override
    public boolean realmGet$enabled() {
        return this.enabled;
    }

    @Override
    public String realmGet$theme() {
        return this.theme;
    }

    @Override
    public int realmGet$fontSize() {
        return this.fontSize;
    }

    @Override
    public int realmGet$lineSpacing() {
        return this.lineSpacing;
    }

    @Override
    public double realmGet$brightness() {
        return this.brightness;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

}
