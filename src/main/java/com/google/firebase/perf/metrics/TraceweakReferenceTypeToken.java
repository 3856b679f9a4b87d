/*
 * Subclassing TypeToken keeps the full type WeakReference<SessionAwareObject>, type argument
 * included, available at runtime for Gson.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.internal.SessionAwareObject;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;

public class TraceweakReferenceTypeToken extends TypeToken<WeakReference<SessionAwareObject>> {}
