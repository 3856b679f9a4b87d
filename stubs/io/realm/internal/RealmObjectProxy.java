// Stand-in for Realm (io.realm; its native library can't load on the JVM): the proxy interface every
// model object is cast to in its constructor; realm$injectObjectContext() sets up the object's
// context.
package io.realm.internal;

/**
 * This stub declares only realm$injectObjectContext(); Realm's RealmObjectProxy also declares
 * realmGet$proxyState().
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
