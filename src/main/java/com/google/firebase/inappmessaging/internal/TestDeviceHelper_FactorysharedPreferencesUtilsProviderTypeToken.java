/*
 * Gson TypeToken subclass that keeps Provider<SharedPreferencesUtils> readable at runtime despite
 * erasure.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TestDeviceHelper_FactorysharedPreferencesUtilsProviderTypeToken extends TypeToken<Provider<SharedPreferencesUtils>>
{
}
