// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    android.content.Context a;
    com.google.android.datatransport.runtime.backends.BackendRegistry b;
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore c;
    WorkScheduler d;
    java.util.concurrent.Executor e;
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard f;
    com.google.android.datatransport.runtime.time.Clock g;
}
