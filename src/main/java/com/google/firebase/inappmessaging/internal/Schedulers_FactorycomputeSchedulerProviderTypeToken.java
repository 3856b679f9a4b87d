/*
 * Gson TypeToken subclass that keeps Provider<Scheduler> at runtime, like the other scheduler
 * tokens.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public class Schedulers_FactorycomputeSchedulerProviderTypeToken extends TypeToken<Provider<Scheduler>>
{
}
