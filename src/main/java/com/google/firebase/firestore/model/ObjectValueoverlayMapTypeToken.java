/*
 * Captures Map<String, Object> as a full generic type that Gson can use at runtime.
 */
package com.google.firebase.firestore.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ObjectValueoverlayMapTypeToken extends TypeToken<Map<String, Object>> {
}
