/*
 * Subclass that captures Provider<SQLiteEventStore> as a Gson TypeToken, keeping the parameterized
 * type available at runtime.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerTransportRuntimeComponentsQLiteEventStoreProviderTypeToken extends
    TypeToken<Provider<SQLiteEventStore>>
{
}
