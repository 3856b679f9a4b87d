/*
 * Captures a Provider of the nested gRPC class InAppMessagingSdkServingBlockingStub as a reified
 * generic type through an empty TypeToken subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc;

import javax.inject.Provider;

public class GrpcClient_FactorystubProviderTypeToken extends TypeToken<Provider<InAppMessagingSdkServingGrpc.InAppMessagingSdkServingBlockingStub>> { }
