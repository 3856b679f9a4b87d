/*
 * Subclassing TypeToken keeps the Map<Integer, List<Query>> type available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class SyncEnginequeriesByTargetTypeToken
extends      TypeToken<Map<Integer, List<Query>>>
{

}
