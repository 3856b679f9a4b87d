/*
 * Gson TypeToken subclass that lets Provider<DeveloperListenerManager> survive erasure and stay
 * readable through its generic superclass at runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentdeveloperListenerManagerProviderTypeToken extends TypeToken<Provider<DeveloperListenerManager>>
{
}
