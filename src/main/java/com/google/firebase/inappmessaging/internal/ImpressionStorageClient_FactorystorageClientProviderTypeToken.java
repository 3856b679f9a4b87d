/*
 * Captures Provider<ProtoStorageClient> as a reified generic type through an empty TypeToken
 * subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ImpressionStorageClient_FactorystorageClientProviderTypeToken extends TypeToken<Provider<ProtoStorageClient>> { }
