// Stands in for com.google.android.datatransport.runtime.scheduling.Scheduler (Google data
// transport): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.android.datatransport.runtime.scheduling;

public class Scheduler {
}
