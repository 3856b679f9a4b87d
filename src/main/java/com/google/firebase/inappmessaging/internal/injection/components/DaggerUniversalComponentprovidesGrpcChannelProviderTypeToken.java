package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import io.a.e_2;

import javax.inject.Provider;

/**
 * Keeps Provider<e_2> at runtime so Gson can resolve its adapter.
 */
public class DaggerUniversalComponentprovidesGrpcChannelProviderTypeToken extends TypeToken<Provider<e_2>>
{
}
