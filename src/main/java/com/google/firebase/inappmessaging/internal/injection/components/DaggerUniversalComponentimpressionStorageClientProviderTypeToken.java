/*
 * Gson TypeToken subclass that lets Provider<ImpressionStorageClient> survive erasure and be
 * recovered at runtime from the generic superclass.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentimpressionStorageClientProviderTypeToken extends TypeToken<Provider<ImpressionStorageClient>>
{
}
