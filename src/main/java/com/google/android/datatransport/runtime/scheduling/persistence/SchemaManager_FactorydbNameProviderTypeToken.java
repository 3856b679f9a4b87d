/*
 * Fixes Provider<String> as a Gson TypeToken for field b of SchemaManager_Factory.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SchemaManager_FactorydbNameProviderTypeToken
extends TypeToken<Provider<String>>
{
}
