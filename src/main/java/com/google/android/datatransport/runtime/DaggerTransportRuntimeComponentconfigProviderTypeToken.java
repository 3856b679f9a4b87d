/*
 * Subclass that captures Provider<SchedulerConfig> as a Gson TypeToken, keeping the type argument
 * available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentconfigProviderTypeToken extends
    TypeToken<Provider<SchedulerConfig>>
{
}
