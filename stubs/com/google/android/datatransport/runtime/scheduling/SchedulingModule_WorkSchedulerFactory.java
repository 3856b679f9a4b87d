// Stands in for
// com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling;

public class SchedulingModule_WorkSchedulerFactory {
    javax.inject.Provider<android.content.Context> a;
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> b;
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> c;
    javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> d;
}
