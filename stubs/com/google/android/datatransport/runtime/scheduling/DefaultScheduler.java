// Stands in for com.google.android.datatransport.runtime.scheduling.DefaultScheduler (Google data
// transport): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.android.datatransport.runtime.scheduling;

public class DefaultScheduler {
    com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler a;
    java.util.concurrent.Executor b;
    com.google.android.datatransport.runtime.backends.BackendRegistry c;
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore d;
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard e;
}
