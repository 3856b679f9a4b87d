// Stands in for
// com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AutoValue_SchedulerConfig_ConfigValue {
    long a;
    long b;
    java.util.Set<SchedulerConfig.Flag> c;
}
