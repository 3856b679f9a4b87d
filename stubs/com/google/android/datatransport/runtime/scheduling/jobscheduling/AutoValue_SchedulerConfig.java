// Stands in for
// com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AutoValue_SchedulerConfig {
    com.google.android.datatransport.runtime.time.Clock a;
    java.util.Map<com.google.android.datatransport.Priority, SchedulerConfig.ConfigValue> b;
}
