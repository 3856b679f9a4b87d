/*
 * Gson TypeToken subclass that keeps Provider<ProtoStorageClient> available at runtime despite
 * erasure.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class RateLimiterClient_FactorystorageClientProviderTypeToken extends TypeToken<Provider<ProtoStorageClient>>
{
}
