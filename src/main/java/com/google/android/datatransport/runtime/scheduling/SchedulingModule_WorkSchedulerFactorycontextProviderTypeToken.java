package com.google.android.datatransport.runtime.scheduling;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of
 * Context.
 */
public class SchedulingModule_WorkSchedulerFactorycontextProviderTypeToken extends TypeToken<Provider<Context>>
{
}
