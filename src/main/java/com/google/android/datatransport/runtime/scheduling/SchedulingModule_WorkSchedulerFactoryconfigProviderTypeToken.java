package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.gson.reflect.TypeToken;

import javax.a.a_2;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for a_2 of
 * SchedulerConfig.
 */
public class SchedulingModule_WorkSchedulerFactoryconfigProviderTypeToken extends TypeToken<a_2<SchedulerConfig>>
{
}
