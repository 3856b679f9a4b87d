// Stands in for com.google.firebase.analytics.connector.internal.zza (Firebase): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.analytics.connector.internal;

public class zza {
}
