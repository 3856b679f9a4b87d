package com.google.android.datatransport.runtime.scheduling;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Executor;

import javax.a.a_2;

/**
 * Subclassing keeps the generic argument at runtime, so Gson resolves an adapter for a_2 of
 * Executor.
 */
public class DefaultScheduler_FactoryexecutorProviderTypeToken extends TypeToken<a_2<Executor>>
{
}
