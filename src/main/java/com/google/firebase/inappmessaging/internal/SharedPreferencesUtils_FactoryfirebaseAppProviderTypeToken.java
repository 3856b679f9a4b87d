/*
 * Gson TypeToken subclass that keeps the generic type Provider<FirebaseApp> available at runtime.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.FirebaseApp;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SharedPreferencesUtils_FactoryfirebaseAppProviderTypeToken extends TypeToken<Provider<FirebaseApp>>
{
}
