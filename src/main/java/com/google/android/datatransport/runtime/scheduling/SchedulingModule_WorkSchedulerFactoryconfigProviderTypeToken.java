package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of
 * SchedulerConfig.
 */
public class SchedulingModule_WorkSchedulerFactoryconfigProviderTypeToken extends TypeToken<Provider<SchedulerConfig>>
{
}
