/*
 * Gson TypeToken subclass keeping Provider<Scheduler> at runtime, the same generic type as the
 * compute and IO tokens.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesMainThreadSchedulerProviderTypeToken extends TypeToken<Provider<Scheduler>>
{
}
