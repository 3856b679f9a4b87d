/*
 * Captures Provider<Application> as a Gson TypeToken subclass, so the type argument survives
 * erasure.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesApplicationProviderTypeToken extends TypeToken<Provider<Application>> {
}
