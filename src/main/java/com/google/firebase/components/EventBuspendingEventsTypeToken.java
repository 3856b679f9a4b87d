/*
 * Captures Queue<Event<?>> as a runtime generic type by subclassing Gson's TypeToken.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.gson.reflect.TypeToken;

import java.util.Queue;

public class EventBuspendingEventsTypeToken extends TypeToken<Queue<Event<?>>>
{
}
