/*
 * Persists a name, a track count and four Realm lists that link to Category, Shelf and Section
 * objects. The realmGet$ methods return each field, and the class has no setters, so values are
 * written by direct assignment to the public fields.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_ArtistRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Artist Realm model. */
public class Artist extends RealmObject implements com_selmenix_fantasy_data_model2_ArtistRealmProxyInterface {

    public String name;
    public int trackCount;
    public RealmList<Category> tracks;
    public RealmList<Shelf> albums;
    /**
     * artists and relatedArtists are separate fields of the same element type: realmGet$artists
     * reads only artists, and realmGet$relatedArtists reads only relatedArtists.
     */
    public RealmList<Section> artists;
    public RealmList<Section> relatedArtists;

    public Artist() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$trackCount() {
        return this.trackCount;
    }

    @Override
    public RealmList<Category> realmGet$tracks() {
        return this.tracks;
    }

    @Override
    public RealmList<Shelf> realmGet$albums() {
        return this.albums;
    }

    @Override
    public RealmList<Section> realmGet$artists() {
        return this.artists;
    }

    @Override
    public RealmList<Section> realmGet$relatedArtists() {
        return this.relatedArtists;
    }
}
