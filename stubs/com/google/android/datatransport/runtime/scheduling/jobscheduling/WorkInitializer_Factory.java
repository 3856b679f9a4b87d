// Stands in for
// com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer_Factory {
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStore;
    javax.inject.Provider<java.util.concurrent.Executor> executor;
    javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guard;
    javax.inject.Provider<WorkScheduler> workScheduler;
}
