/*
 * Records the generic type Map<Query, EventManager.QueryListenersInfo> for Gson through a
 * TypeToken subclass.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class EventManagerqueriesTypeToken
extends TypeToken<Map<Query, EventManager.QueryListenersInfo>> {
}
