// Stands in for com.google.firebase.internal.DataCollectionConfigStorage (Firebase): only the
// fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.internal;

public class DataCollectionConfigStorage {
}
