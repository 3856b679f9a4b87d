// Stands in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
// (Google data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Has no runCriticalSection method, unlike the library's interface.
 */
public class SynchronizationGuard {
}
