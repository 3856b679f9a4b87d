/*
 * Subclassing Gson's TypeToken keeps Provider<Application> as a full generic type at runtime.
 */
package com.google.firebase.inappmessaging.display.internal;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class BindingWrapperFactory_FactoryapplicationProviderTypeToken extends TypeToken<Provider<Application>> {}
