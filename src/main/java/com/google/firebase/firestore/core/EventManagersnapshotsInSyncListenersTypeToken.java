/*
 * A TypeToken subclass fixing Set<EventListener<Void>> as a concrete type that Gson can inspect at
 * runtime.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class EventManagersnapshotsInSyncListenersTypeToken
extends TypeToken<Set<EventListener<Void>>> {
}
