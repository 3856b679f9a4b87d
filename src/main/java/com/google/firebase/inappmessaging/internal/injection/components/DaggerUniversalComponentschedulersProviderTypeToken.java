/*
 * Gson TypeToken subclass that keeps the generic type Provider<Schedulers> readable at runtime
 * despite erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.Schedulers;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentschedulersProviderTypeToken extends TypeToken<Provider<Schedulers>>
{
}
