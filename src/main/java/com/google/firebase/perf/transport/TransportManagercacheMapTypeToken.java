/*
 * Subclassing TypeToken keeps the full type Map<String,Integer> available at runtime.
 */
package com.google.firebase.perf.transport;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class TransportManagercacheMapTypeToken extends TypeToken<Map<String,Integer>> {}
