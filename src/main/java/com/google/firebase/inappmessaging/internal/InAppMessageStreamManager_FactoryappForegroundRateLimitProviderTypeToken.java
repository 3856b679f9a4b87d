/*
 * Captures Provider<RateLimit>, with RateLimit from the model package, as a reified type via
 * TypeToken.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactoryappForegroundRateLimitProviderTypeToken extends TypeToken<Provider<RateLimit>> { }
