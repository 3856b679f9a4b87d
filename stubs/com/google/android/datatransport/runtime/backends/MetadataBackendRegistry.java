// Stands in for com.google.android.datatransport.runtime.backends.MetadataBackendRegistry (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.backends;

public class MetadataBackendRegistry {
    MetadataBackendRegistry.BackendFactoryProvider backendFactoryProvider;
    java.util.Map backends;
    CreationContextFactory creationContextFactory;

    public static class BackendFactoryProvider {
        android.content.Context applicationContext;
        java.util.Map backendProviders;
    }
}
