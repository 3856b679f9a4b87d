/*
 * Captures Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> as a runtime generic
 * type, keeping both nested type arguments visible to Gson.
 */
package com.google.firebase.components;

import com.google.firebase.events.EventHandler;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBushandlerMapTypeToken extends TypeToken<Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>>
{
}
