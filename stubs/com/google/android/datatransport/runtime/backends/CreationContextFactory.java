// Stands in for com.google.android.datatransport.runtime.backends.CreationContextFactory (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.backends;

public class CreationContextFactory {
    android.content.Context applicationContext;
    com.google.android.datatransport.runtime.time.Clock monotonicClock;
    com.google.android.datatransport.runtime.time.Clock wallClock;
}
