/*
 * Captures List<FirebaseAppLifecycleListener> as a runtime generic type for Gson lookups.
 */
package com.google.firebase;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FirebaseApplifecycleListenersTypeToken extends TypeToken<List<FirebaseAppLifecycleListener>> {
}
