// Stands in for com.google.android.datatransport.runtime.TransportRuntime (Google data transport):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport.runtime;

public class TransportRuntime {
    com.google.android.datatransport.runtime.time.Clock a;
    com.google.android.datatransport.runtime.time.Clock b;
    com.google.android.datatransport.runtime.scheduling.Scheduler c;
    com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader d;
}
