// Stands in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore (Google
// data transport): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class EventStore {
}
