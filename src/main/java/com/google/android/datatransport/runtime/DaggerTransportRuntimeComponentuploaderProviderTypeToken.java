/*
 * Subclass that captures Provider<Uploader> as a Gson TypeToken, keeping the type argument
 * available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentuploaderProviderTypeToken extends
    TypeToken<Provider<Uploader>>
{
}
