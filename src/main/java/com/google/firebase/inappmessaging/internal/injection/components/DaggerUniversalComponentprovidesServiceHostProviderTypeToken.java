/*
 * Gson TypeToken subclass that keeps Provider<String> available at runtime despite erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesServiceHostProviderTypeToken extends TypeToken<Provider<String>>
{
}
