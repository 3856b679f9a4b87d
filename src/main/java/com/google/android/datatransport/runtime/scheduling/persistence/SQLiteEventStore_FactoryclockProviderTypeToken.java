/*
 * Subclasses Gson's TypeToken so Provider<Clock> is known at runtime; used for field b of
 * SQLiteEventStore_Factory.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SQLiteEventStore_FactoryclockProviderTypeToken
extends TypeToken<Provider<Clock>>
{
}
