/*
 * Subclassing TypeToken keeps the full generic type Provider<TransportFactory>, including its type
 * argument, available at runtime.
 */
package com.google.firebase.perf.transport;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.gson.reflect.TypeToken;

public class FlgTransportflgTransportFactoryProviderTypeToken extends TypeToken<Provider<TransportFactory>> {}
