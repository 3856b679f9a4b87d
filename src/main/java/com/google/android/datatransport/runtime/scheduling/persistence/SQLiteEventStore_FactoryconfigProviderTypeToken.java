/*
 * A TypeToken subclass that fixes Provider<EventStoreConfig> for field c of
 * SQLiteEventStore_Factory.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SQLiteEventStore_FactoryconfigProviderTypeToken
extends TypeToken<Provider<EventStoreConfig>>
{
}
