package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Subclassing keeps the generic argument at runtime, so Gson can find an adapter for Provider of Clock.
 */
public class SchedulingConfigModule_ConfigFactoryclockProviderTypeToken extends TypeToken<Provider<Clock>>
{
}
