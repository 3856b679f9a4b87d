package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.c.l;

/**
 * Subclassing TypeToken keeps l<RateLimitProto.RateLimit> available at runtime, where erasure
 * would otherwise lose it.
 */
public class RateLimiterClientcachedRateLimtsTypeToken extends TypeToken<l<RateLimitProto.RateLimit>>
{
}
