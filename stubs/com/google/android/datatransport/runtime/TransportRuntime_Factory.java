// Stands in for com.google.android.datatransport.runtime.TransportRuntime_Factory (Google data
// transport): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.android.datatransport.runtime;

public class TransportRuntime_Factory {
    javax.inject.Provider eventClockProvider;
    javax.inject.Provider initializerProvider;
    javax.inject.Provider schedulerProvider;
    javax.inject.Provider uploaderProvider;
    javax.inject.Provider uptimeClockProvider;
}
