/*
 * Subclassing TypeToken keeps the full type List<Trace> available at runtime.
 */
package com.google.firebase.perf.metrics;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TracesubtracesTypeToken extends TypeToken<List<Trace>> {}
