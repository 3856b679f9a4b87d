/*
 * Records the generic type Provider<RateLimit> at runtime by subclassing Gson's TypeToken with an
 * empty body.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DisplayCallbacksFactory_FactoryappForegroundRateLimitProviderTypeToken extends TypeToken<Provider<RateLimit>> { }
