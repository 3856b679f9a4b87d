/*
 * Subclassing TypeToken keeps the ImmutableSortedSet<DocumentKey> type, including its element
 * type, available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.reflect.TypeToken;

public class ViewmutatedKeysTypeToken
extends      TypeToken<ImmutableSortedSet<DocumentKey>>
{

}
