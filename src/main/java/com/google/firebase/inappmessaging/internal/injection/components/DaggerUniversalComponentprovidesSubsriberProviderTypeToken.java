/*
 * Gson TypeToken subclass that keeps the generic type Provider<Subscriber> readable at runtime
 * despite erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.events.Subscriber;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesSubsriberProviderTypeToken extends TypeToken<Provider<Subscriber>>
{
}
