// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoScheduler {
    android.content.Context a;
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore b;
    SchedulerConfig c;
}
