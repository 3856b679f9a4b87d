/*
 * Captures the generic type Lazy<DataCollectionConfigStorage> so Gson can look it up at runtime
 * through this subclass.
 */
package com.google.firebase;

import com.google.firebase.components.Lazy;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.gson.reflect.TypeToken;

public class FirebaseAppdataCollectionConfigStorageTypeToken extends TypeToken<Lazy<DataCollectionConfigStorage>> {
}
