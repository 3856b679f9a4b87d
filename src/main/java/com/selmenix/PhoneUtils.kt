/*
 * Input checks for email addresses and ten-digit phone numbers; null or empty input is always
 * invalid.
 */
package com.selmenix

private val digitSequences = arrayOf("0123456789", "1234567890")

fun isValidEmail(email: String?): Boolean {
    return email?.isNotEmpty() == true && "^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*(\\+[a-zA-Z0-9-]+)?@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,5})$"
        .toRegex()
        .matches(email)
}

fun isValidPhone(phone: String?): Boolean {
    if(phone != null && phone.isNotEmpty() && "^\\d{10}$".toRegex().matches(phone)) {
        val dc = phone.substring(3, 6)
        // Rejects 555 as digits four to six, as in 2125551234, and the two listed digit runs.
        return dc != "555" && !digitSequences.contains(phone)
    }
    return false
}
