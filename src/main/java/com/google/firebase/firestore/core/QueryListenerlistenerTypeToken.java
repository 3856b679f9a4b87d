/*
 * Subclassing TypeToken keeps the EventListener<ViewSnapshot> type argument available to Gson at
 * runtime.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;
import com.google.gson.reflect.TypeToken;

public class QueryListenerlistenerTypeToken
extends      TypeToken<EventListener<ViewSnapshot>>
{

}
