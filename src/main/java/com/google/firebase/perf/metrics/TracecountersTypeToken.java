/*
 * Subclassing TypeToken keeps the full type Map<String,Counter> available at runtime.
 */
package com.google.firebase.perf.metrics;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class TracecountersTypeToken extends TypeToken<Map<String,Counter>> {}
