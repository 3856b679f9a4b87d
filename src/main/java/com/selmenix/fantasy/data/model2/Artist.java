package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bf;
import io.realm.internal.RealmObjectProxy;

/** Artist Realm model. */
public class Artist extends RealmObject implements bf {

    public String name;
    public int trackCount;
    /**
     * The field names do not match the element types. tracks holds Category, albums holds Shelf,
     * and both artists and relatedArtists hold Section.
     */
    public RealmList<Category> tracks;
    public RealmList<Shelf> albums;
    public RealmList<Section> artists;
    public RealmList<Section> relatedArtists;

    public Artist() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String a() {
        return this.name;
    }

    @Override
    public int ah_() {
        return this.trackCount;
    }

    @Override
    public RealmList<Category> c() {
        return this.tracks;
    }

    @Override
    public RealmList<Shelf> d() {
        return this.albums;
    }

    @Override
    public RealmList<Section> e() {
        return this.artists;
    }

    @Override
    public RealmList<Section> f() {
        return this.relatedArtists;
    }
}
