/*
 * Subclassing TypeToken keeps Map<Integer, List<TaskCompletionSource<Void>>> available to Gson at
 * runtime, type arguments included.
 */
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class SyncEnginependingWritesCallbacksTypeToken
extends      TypeToken<Map<Integer, List<TaskCompletionSource<Void>>>>
{

}
