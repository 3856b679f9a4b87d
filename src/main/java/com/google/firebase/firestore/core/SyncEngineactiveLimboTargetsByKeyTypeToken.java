/*
 * Subclassing TypeToken keeps the generic Map<DocumentKey, Integer> type available to Gson at
 * runtime for adapter lookup.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SyncEngineactiveLimboTargetsByKeyTypeToken
extends      TypeToken<Map<DocumentKey, Integer>>
{

}
