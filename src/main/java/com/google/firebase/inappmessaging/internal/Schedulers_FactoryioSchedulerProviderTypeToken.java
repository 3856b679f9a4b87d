/*
 * Keeps Provider<Scheduler> readable at runtime through TypeToken subclassing, the same type as
 * the compute token.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public class Schedulers_FactoryioSchedulerProviderTypeToken extends TypeToken<Provider<Scheduler>>
{
}
