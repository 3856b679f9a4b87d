// Stands in for com.google.android.datatransport.runtime.TransportInternal (Google data transport):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport.runtime;

public class TransportInternal {
}
