/*
 * Captures Provider<DisplayMetrics> as a Gson TypeToken subclass, so the type argument survives
 * erasure.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import android.util.DisplayMetrics;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesDisplayMetricsProviderTypeToken extends TypeToken<Provider<DisplayMetrics>> {
}
