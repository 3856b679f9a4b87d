/*
 * Gson TypeToken subclass holding Provider<Scheduler> at runtime, identical in type to the io
 * token.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public class Schedulers_FactorymainThreadSchedulerProviderTypeToken extends TypeToken<Provider<Scheduler>>
{
}
