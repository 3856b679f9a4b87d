/*
 * Subclass that captures Provider<WorkScheduler> as a Gson TypeToken, keeping the type argument
 * available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentworkSchedulerProviderTypeToken extends
    TypeToken<Provider<WorkScheduler>>
{
}
