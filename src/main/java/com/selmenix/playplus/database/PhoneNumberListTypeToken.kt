/*
 * Captures the generic List<PhoneNumber> type so Gson can parse phone-number lists.
 */
package com.selmenix.playplus.database

import com.google.gson.reflect.TypeToken
import com.selmenix.playplus.network.data.PhoneNumber

class PhoneNumberListTypeToken : TypeToken<List<PhoneNumber>>()
