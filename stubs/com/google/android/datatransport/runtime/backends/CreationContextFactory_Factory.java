// Stands in for com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.backends;

public class CreationContextFactory_Factory {
    javax.inject.Provider applicationContextProvider;
    javax.inject.Provider monotonicClockProvider;
    javax.inject.Provider wallClockProvider;
}
