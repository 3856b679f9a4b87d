/*
 * Subclasses TypeToken so Gson can recover the full type Provider<Channel> at runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.reflect.TypeToken;

import io.grpc.Channel;

import javax.inject.Provider;

public class GrpcClientModule_ProvidesInAppMessagingSdkServingStubFactorychannelProviderTypeToken
    extends TypeToken<Provider<Channel>> {}
