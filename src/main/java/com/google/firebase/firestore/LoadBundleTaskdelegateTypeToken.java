/*
 * Captures Task<LoadBundleTaskProgress> as a runtime generic type for Gson.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.reflect.TypeToken;

public class LoadBundleTaskdelegateTypeToken  extends TypeToken<Task<LoadBundleTaskProgress>> {
}
