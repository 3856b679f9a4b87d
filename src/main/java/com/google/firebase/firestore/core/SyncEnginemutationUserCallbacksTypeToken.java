/*
 * Subclassing TypeToken keeps the nested Map<User, Map<Integer, TaskCompletionSource<Void>>> type
 * available to Gson at runtime for adapter lookup.
 */
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SyncEnginemutationUserCallbacksTypeToken
extends      TypeToken<Map<User, Map<Integer, TaskCompletionSource<Void>>>>
{

}
