// Stands in for
// com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class SQLiteEventStore_Factory {
    javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> a;
    javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> b;
    javax.inject.Provider<EventStoreConfig> c;
    javax.inject.Provider<SchemaManager> d;
}
