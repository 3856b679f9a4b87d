/*
 * Subclassing TypeToken keeps the full Map<User, MemoryMutationQueue> type available at runtime
 * despite erasure.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.User;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MemoryPersistencemutationQueuesTypeToken extends TypeToken<Map<User, MemoryMutationQueue>>
{
}
