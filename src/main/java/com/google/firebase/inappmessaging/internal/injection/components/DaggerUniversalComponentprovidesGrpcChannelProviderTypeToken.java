package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import io.grpc.Channel;

import javax.inject.Provider;

/**
 * Keeps Provider<Channel> at runtime so Gson can resolve its adapter.
 */
public class DaggerUniversalComponentprovidesGrpcChannelProviderTypeToken extends TypeToken<Provider<Channel>>
{
}
