/*
 * Gson TypeToken subclass keeping Provider<Clock> at runtime, the same type as the
 * RateLimiterClient_Factory clock token.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesSystemClockModuleProviderTypeToken extends TypeToken<Provider<Clock>>
{
}
