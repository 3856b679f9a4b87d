// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class SchedulerConfig {
    public static class ConfigValue {
    }

    public static enum Flag {
        NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING;
    }
}
