// Stands in for com.google.android.datatransport.cct.CctTransportBackend (Google data transport):
// only the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.android.datatransport.cct;

public class CctTransportBackend {
    com.google.firebase.encoders.DataEncoder a;
    android.net.ConnectivityManager b;
    android.content.Context c;
    java.net.URL d;
    com.google.android.datatransport.runtime.time.Clock e;
    com.google.android.datatransport.runtime.time.Clock f;
    int g;
}
