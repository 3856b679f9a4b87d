/*
 * Gson type token whose subclass records AccountDetails as its type argument.
 */
package com.selmenix.core.storage.prefs;

import com.google.gson.reflect.TypeToken;
import com.selmenix.core.network.entity.AccountDetails;

public final class SportsPrefs$2 extends TypeToken<AccountDetails> {
}
