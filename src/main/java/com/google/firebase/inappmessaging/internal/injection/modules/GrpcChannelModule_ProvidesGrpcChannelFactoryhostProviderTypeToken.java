/*
 * Gives Gson the type Provider<String>, kept through the TypeToken superclass.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class GrpcChannelModule_ProvidesGrpcChannelFactoryhostProviderTypeToken
    extends TypeToken<Provider<String>> {}
