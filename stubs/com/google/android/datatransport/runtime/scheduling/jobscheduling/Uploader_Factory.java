// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader_Factory {
    javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider;
    javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> clockProvider;
    javax.inject.Provider<android.content.Context> contextProvider;
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider;
    javax.inject.Provider<WorkScheduler> workSchedulerProvider;
}
