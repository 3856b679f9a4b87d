/*
 * Subclass that captures Provider<TransportRuntime> as a Gson TypeToken, keeping its type argument
 * at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponenttransportRuntimeProviderTypeToken extends
    TypeToken<Provider<TransportRuntime>>
{
}
