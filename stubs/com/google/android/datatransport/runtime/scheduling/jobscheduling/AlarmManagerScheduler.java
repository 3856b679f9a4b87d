// Stands in for
// com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerScheduler {
    android.content.Context a;
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore b;
    android.app.AlarmManager c;
    SchedulerConfig d;
    com.google.android.datatransport.runtime.time.Clock e;
}
