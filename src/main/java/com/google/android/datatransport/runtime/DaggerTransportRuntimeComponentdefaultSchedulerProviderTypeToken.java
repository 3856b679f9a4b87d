/*
 * Subclass that captures Provider<DefaultScheduler> as a Gson TypeToken, keeping the type argument
 * available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentdefaultSchedulerProviderTypeToken extends
    TypeToken<Provider<DefaultScheduler>>
{
}
