// Stands in for
// com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class SchemaManager_Factory {
    javax.inject.Provider<android.content.Context> a;
    javax.inject.Provider<String> b;
    javax.inject.Provider<Integer> c;
}
