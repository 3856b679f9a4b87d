/*
 * Keeps TaskCompletionSource<LoadBundleTaskProgress> available at runtime as a full generic type
 * for Gson.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.reflect.TypeToken;

public class LoadBundleTaskcompletionSourceTypeToken  extends TypeToken<TaskCompletionSource<LoadBundleTaskProgress>> {
}
