// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;
    java.util.concurrent.Executor executor;
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard;
    WorkScheduler workScheduler;
}
