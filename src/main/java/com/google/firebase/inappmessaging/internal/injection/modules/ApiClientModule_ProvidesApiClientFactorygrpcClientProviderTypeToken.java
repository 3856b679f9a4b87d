/*
 * Gives Gson the generic type Provider<GrpcClient>; because it is a TypeToken subclass, the type
 * argument stays readable at runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.GrpcClient;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesApiClientFactorygrpcClientProviderTypeToken
    extends TypeToken<Provider<GrpcClient>> {}
