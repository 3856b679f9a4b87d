/*
 * Subclassing TypeToken keeps the full generic type List<PerfSession> available at runtime.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.internal.PerfSession;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TracesessionsTypeToken extends TypeToken<List<PerfSession>> {}
