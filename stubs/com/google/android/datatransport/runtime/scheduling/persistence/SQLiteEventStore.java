// Stands in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class SQLiteEventStore {
    SchemaManager a;
    com.google.android.datatransport.runtime.time.Clock b;
    com.google.android.datatransport.runtime.time.Clock c;
    EventStoreConfig d;
}
