package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * A separate token class from the other Clock token, though both describe Provider of Clock, so each
 * adapter has its own.
 */
public class SchedulingModule_WorkSchedulerFactoryclockProviderTypeToken extends TypeToken<Provider<Clock>>
{
}
