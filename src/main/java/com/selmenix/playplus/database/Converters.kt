/*
 * Turns JSON text to and from address and phone-number objects, using the app-wide Gson from
 * AppComponentHolder. Room applies only the two annotated methods as column converters.
 */
package com.selmenix.playplus.database

import androidx.room.TypeConverter
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.playplus.network.data.PersonalAddress
import com.selmenix.playplus.network.data.PhoneNumber

class Converters {
    @TypeConverter
    fun fromPersonalAddress(address: PersonalAddress): String? {
        return AppComponentHolder.component.gson().toJson(address)
    }

    @TypeConverter
    fun toPersonalAddress(address: String): PersonalAddress? {
        return AppComponentHolder.component.gson().fromJson(address, PersonalAddress::class.java)
    }

    /**
     * Not annotated, so Room never applies it; the TypeToken keeps the element type so Gson builds
     * PhoneNumber items rather than generic maps.
     */
    fun toPhoneNumbers(numbers: String): List<PhoneNumber> {
        return AppComponentHolder.component.gson().fromJson(numbers, PhoneNumberListTypeToken().type)
    }
}
