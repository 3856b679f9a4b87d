/*
 * Gson TypeToken subclass keeping Provider<ProtoStorageClient> at runtime, the same generic type
 * as the campaign and impression-store tokens beside it.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesProtoStorageClientForLimiterStoreProviderTypeToken extends TypeToken<Provider<ProtoStorageClient>>
{
}
