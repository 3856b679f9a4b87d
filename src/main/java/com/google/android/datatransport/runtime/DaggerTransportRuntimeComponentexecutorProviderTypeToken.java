/*
 * Subclass that captures Provider<Executor> as a Gson TypeToken, so the type argument survives
 * erasure.
 */
package com.google.android.datatransport.runtime;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentexecutorProviderTypeToken extends
    TypeToken<Provider<Executor>>
{
}
