/*
 * Gson TypeToken subclass keeping Provider<Application> at runtime, the same type as the
 * ProviderInstaller_Factory application token.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesApplicationProviderTypeToken extends TypeToken<Provider<Application>>
{
}
