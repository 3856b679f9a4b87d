// Stands in for com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime;

public class DaggerTransportRuntimeComponent {
    javax.inject.Provider c;
    javax.inject.Provider configProvider;
    javax.inject.Provider d;
    javax.inject.Provider defaultSchedulerProvider;
    javax.inject.Provider e;
    javax.inject.Provider executorProvider;
    javax.inject.Provider sQLiteEventStoreProvider;
    javax.inject.Provider setApplicationContextProvider;
    javax.inject.Provider transportRuntimeProvider;
    javax.inject.Provider uploaderProvider;
    javax.inject.Provider workInitializerProvider;
    javax.inject.Provider workSchedulerProvider;
}
