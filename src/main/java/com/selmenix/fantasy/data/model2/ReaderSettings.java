package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bh;
import io.realm.internal.RealmObjectProxy;

/** ReaderSettings Realm model. */
public class ReaderSettings extends RealmObject implements bh {

    /**
     * An int column. Its range is not checked here.
     */
    public int volume;
    public boolean enabled;
    public String theme;
    public int fontSize;
    public int lineSpacing;
    /**
     * brightness is a double, while volume, fontSize and lineSpacing are ints.
     */
    public double brightness;
    public String language;

    public ReaderSettings() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int a() {
        return this.volume;
    }

    @Override
    public boolean ai_() {
        return this.enabled;
    }

    @Override
    public String c() {
        return this.theme;
    }

    @Override
    public int d() {
        return this.fontSize;
    }

    @Override
    public int e() {
        return this.lineSpacing;
    }

    @Override
    public double f() {
        return this.brightness;
    }

    @Override
    public String g() {
        return this.language;
    }

}
