/*
 * Names three document kinds, each with a numeric id and a text code; Gson maps them by their
 * SerializedName values.
 */
package com.selmenix.playplus.data

import com.google.gson.annotations.SerializedName

internal enum class DocumentTypeId(val id: Int, val code: String) {
    @SerializedName("TERMS_AND_CONDITIONS")
    TERMS_AND_CONDITIONS(0, "TCURL"),
    @SerializedName("PRIVACY_POLICY")
    PRIVACY_POLICY(1, "PPURL"),
    @SerializedName("FAQ")
    FAQ(2, "FAQURL")
}
