/*
 * Derives display fields from a Profile by decoding its stored strings through Converters:
 * phoneNumbersJson becomes a phone list, and addressId becomes an address object. Each accessor
 * builds a new Converters and decodes again on every call, with no caching. Each one returns null
 * when the source string is null or the decoded value is missing.
 */
package com.selmenix.playplus.database.entity

import android.content.Context
import com.selmenix.Wynn.R
import com.selmenix.playplus.database.Converters

/**
 * Takes only the first decoded number, and getOrNull turns an empty list into null instead of an
 * exception.
 */
fun Profile.getPrimaryPhone(): String? =
    phoneNumbersJson?.let { numbersJson ->
        Converters().toPhoneNumbers(numbersJson).getOrNull(0)?.number
    }

fun Profile.getAddressLine() = addressId?.let { Converters().toPersonalAddress(it)?.address1 }

fun Profile.getCity() = addressId?.let { Converters().toPersonalAddress(it)?.city }

fun Profile.getPostalCode() = addressId?.let { Converters().toPersonalAddress(it)?.postalCode }

// Maps the stored state between its numeric code and its display name, whichever way matches
fun Profile.resolveStateCode(context: Context): String? {
    return addressId?.let { Converters().toPersonalAddress(it) }
        ?.let { payloadAddress ->
            var value: String? =
                null;var countDownIndex = 0
            // The first pass treats stateCode as a numeric value, finds its index in statesValues,
            // and returns the name at the same index in statesArray, so the two arrays must stay
            // parallel. For example, if stateCode is "7" and 7 sits at index 3, the name at index
            // 3 is returned.
            for (item in context.resources.getIntArray(R.array.statesValues)) {
                if (item.toString() == payloadAddress.stateCode) {
                    value = context.resources.getStringArray(R.array.statesArray)[countDownIndex]
                    break
                }
                countDownIndex++
            }
            // The second pass runs only when nothing matched numerically and treats stateCode as a
            // display name, returning the matching numeric value as a string. The result is null
            // if neither pass matches or the address decodes to null.
            if (value == null) {
                countDownIndex = 0
                for (item in context.resources.getStringArray(R.array.statesArray)) {
                    if (item == payloadAddress.stateCode) {
                        value = context.resources.getIntArray(R.array.statesValues)[countDownIndex].toString()
                        break
                    }
                    countDownIndex++
                }
            }
            value
        }
}
