/*
 * Captures Provider<Clock> as a runtime Gson TypeToken; the SQLiteEventStore_Factory adapter uses
 * it for field a.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class SQLiteEventStore_FactorywallClockProviderTypeToken
extends TypeToken<Provider<Clock>>
{
}
