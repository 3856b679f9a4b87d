// Stands in for com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.backends;

public class MetadataBackendRegistry_Factory {
    javax.inject.Provider applicationContextProvider;
    javax.inject.Provider creationContextFactoryProvider;
}
