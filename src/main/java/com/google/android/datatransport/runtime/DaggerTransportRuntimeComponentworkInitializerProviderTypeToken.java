/*
 * Subclass that captures Provider<WorkInitializer> as a Gson TypeToken, keeping the parameterized
 * type available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentworkInitializerProviderTypeToken extends
    TypeToken<Provider<WorkInitializer>>
{
}
