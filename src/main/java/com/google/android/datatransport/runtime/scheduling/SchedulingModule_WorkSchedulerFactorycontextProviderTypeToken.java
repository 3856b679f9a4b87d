package com.google.android.datatransport.runtime.scheduling;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.a.a_2;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for a_2 of
 * Context.
 */
public class SchedulingModule_WorkSchedulerFactorycontextProviderTypeToken extends TypeToken<a_2<Context>>
{
}
