/*
 * Gson TypeToken subclass keeping Provider<Scheduler> at runtime, the same type as the compute
 * scheduler token.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesIOSchedulerProviderTypeToken extends TypeToken<Provider<Scheduler>>
{
}
