package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.a.a_2;

/**
 * A separate token class from the other Clock token, though both describe a_2 of Clock, so each
 * adapter has its own.
 */
public class SchedulingModule_WorkSchedulerFactoryclockProviderTypeToken extends TypeToken<a_2<Clock>>
{
}
