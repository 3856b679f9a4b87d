/*
 * Captures Provider<Uploader> so Gson resolves the adapter for uploaderProvider with its type
 * argument.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class TransportRuntime_FactoryuploaderProviderTypeToken
extends TypeToken<Provider<Uploader>> {
}
