// Stands in for com.google.android.datatransport.runtime.AutoValue_TransportContext (Google data
// transport): only the fields and methods that the generated Gson type adapters in src/main/java
// use.
package com.google.android.datatransport.runtime;

public class AutoValue_TransportContext {
    String a;
    byte[] b;
    com.google.android.datatransport.Priority c;
}
