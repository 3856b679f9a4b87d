package com.google.android.datatransport.runtime.scheduling;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson resolves an adapter for Provider of
 * Executor.
 */
public class DefaultScheduler_FactoryexecutorProviderTypeToken extends TypeToken<Provider<Executor>>
{
}
