package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of
 * WorkScheduler.
 */
public class DefaultScheduler_FactoryworkSchedulerProviderTypeToken extends TypeToken<Provider<WorkScheduler>>
{
}
