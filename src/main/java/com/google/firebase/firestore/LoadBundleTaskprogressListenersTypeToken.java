/*
 * Captures Queue<LoadBundleTask.ManagedListener> as a runtime generic type for Gson.
 */
package com.google.firebase.firestore;

import com.google.gson.reflect.TypeToken;

import java.util.Queue;

public class LoadBundleTaskprogressListenersTypeToken  extends TypeToken<Queue<LoadBundleTask.ManagedListener>> {
}
