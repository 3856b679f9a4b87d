/*
 * Gson TypeToken subclass keeping Provider<Clock> at runtime, the same type as the system clock
 * token.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class RateLimiterClient_FactoryclockProviderTypeToken extends TypeToken<Provider<Clock>>
{
}
