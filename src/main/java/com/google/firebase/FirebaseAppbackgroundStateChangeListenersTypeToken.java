/*
 * Captures List<FirebaseApp.BackgroundStateChangeListener> as a generic type Gson can resolve at
 * runtime.
 */
package com.google.firebase;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FirebaseAppbackgroundStateChangeListenersTypeToken extends TypeToken<List<FirebaseApp.BackgroundStateChangeListener>> {
}
