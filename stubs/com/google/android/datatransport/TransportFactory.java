// Stands in for com.google.android.datatransport.TransportFactory (Google data transport): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport;

/**
 * Has no getTransport method, unlike the library's interface.
 */
public class TransportFactory {
}
