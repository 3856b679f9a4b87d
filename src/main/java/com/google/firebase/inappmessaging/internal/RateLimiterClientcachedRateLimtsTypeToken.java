package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;

/**
 * Subclassing TypeToken keeps Maybe<RateLimitProto.RateLimit> available at runtime, where erasure
 * would otherwise lose it.
 */
public class RateLimiterClientcachedRateLimtsTypeToken extends TypeToken<Maybe<RateLimitProto.RateLimit>>
{
}
