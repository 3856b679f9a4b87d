/*
 * Wraps one private SharedPreferences file for each catalog name and reads and writes string
 * values in it.
 */
package com.selmenix.fantasy.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.sportsbook.SportsbookApp;

/**
 * Actual definition of SharedPreference access
 * 
 */
public class PreferenceStore
{
	private final SharedPreferences prefs;
	
	public PreferenceStore(String catalog)
	{
		// Needs the SportsbookApp instance to exist before any store is built.
		prefs = SportsbookApp.getInstance().getSharedPreferences(catalog, Context.MODE_PRIVATE);
	}
	
	public final String read(String key)
	{
		return prefs.getString(key, null);
	}
	
	public final void write(String key, String value)
	{
		// apply updates memory at once and writes to disk in the background. A read right
		// afterwards already sees the new value.
		prefs.edit().putString(key, value).apply();
	}
}
