/*
 * Gives Gson the generic type Provider<Metadata>; the TypeToken superclass keeps its type
 * argument.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.reflect.TypeToken;

import io.grpc.Metadata;

import javax.inject.Provider;

public class GrpcClientModule_ProvidesInAppMessagingSdkServingStubFactorymetadataProviderTypeToken
    extends TypeToken<Provider<Metadata>> {}
