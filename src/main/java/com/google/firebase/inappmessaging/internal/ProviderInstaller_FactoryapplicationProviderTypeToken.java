/*
 * Gson TypeToken subclass that keeps the generic type Provider<Application> available at runtime.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ProviderInstaller_FactoryapplicationProviderTypeToken extends TypeToken<Provider<Application>>
{
}
