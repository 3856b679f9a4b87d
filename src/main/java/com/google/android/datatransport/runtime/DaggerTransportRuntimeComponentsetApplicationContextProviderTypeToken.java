/*
 * Subclass that captures Provider<Context> as a Gson TypeToken, so the type argument survives
 * erasure.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentsetApplicationContextProviderTypeToken extends
    TypeToken<Provider<Context>>
{
}
