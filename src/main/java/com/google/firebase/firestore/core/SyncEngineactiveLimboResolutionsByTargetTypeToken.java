/*
 * Subclassing TypeToken keeps Map<Integer, SyncEngine.LimboResolution> available to Gson at
 * runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SyncEngineactiveLimboResolutionsByTargetTypeToken
extends      TypeToken<Map<Integer, SyncEngine.LimboResolution>>
{

}
