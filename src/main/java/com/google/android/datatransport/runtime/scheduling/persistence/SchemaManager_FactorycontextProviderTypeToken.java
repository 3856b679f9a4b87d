/*
 * A TypeToken subclass giving Gson the type Provider<Context>, used for field a of
 * SchemaManager_Factory.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SchemaManager_FactorycontextProviderTypeToken
extends TypeToken<Provider<Context>>
{
}
