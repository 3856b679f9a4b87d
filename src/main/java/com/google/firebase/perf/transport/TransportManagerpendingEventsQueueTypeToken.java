/*
 * Subclassing TypeToken keeps the full type ConcurrentLinkedQueue<PendingPerfEvent> available at
 * runtime.
 */
package com.google.firebase.perf.transport;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TransportManagerpendingEventsQueueTypeToken extends TypeToken<ConcurrentLinkedQueue<PendingPerfEvent>> {}
