// Stands in for com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling;

public class DefaultScheduler_Factory {
    javax.inject.Provider<java.util.concurrent.Executor> a;
    javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> b;
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler> c;
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> d;
    javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> e;
}
