/*
 * Subclassing TypeToken keeps the full type Map<String,String> available at runtime.
 */
package com.google.firebase.perf.metrics;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class TraceattributesTypeToken extends TypeToken<Map<String,String>> {}
