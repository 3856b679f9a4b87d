/*
 * Gson type token that records AccountDetails as its generic type.
 */
package com.selmenix.core.storage.prefs;

import com.google.gson.reflect.TypeToken;
import com.selmenix.core.network.entity.AccountDetails;

public final class SportsPrefs$1 extends TypeToken<AccountDetails> {
}
