/*
 * Subclassing TypeToken keeps the LinkedHashSet<DocumentKey> type argument available to Gson at
 * runtime for adapter lookup.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;

public class SyncEngineenqueuedLimboResolutionsTypeToken
extends      TypeToken<LinkedHashSet<DocumentKey>>
{

}
