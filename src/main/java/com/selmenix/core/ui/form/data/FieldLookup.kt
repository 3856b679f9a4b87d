/*
 * Maps a field name to its Fields entry: a name starting with the general checkbox prefix, after
 * lowercasing in the app locale, wins first; otherwise a case-insensitive exact match is used, or
 * null is returned.
 */
package com.selmenix.core.ui.form.data

import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.util.CoreUtils

object FieldLookup {

fun findByFieldName(fieldName: String): Fields? {
    val normalizedFieldName = fieldName.lowercase(AppComponentHolder.component.localeProvider().locale)
    // General checkbox fields are matched by prefix
    if (normalizedFieldName.startsWith(Fields.GENERAL_CHECKBOX.fieldName)) {
        return Fields.GENERAL_CHECKBOX
    }
    return Fields.values().find {
        CoreUtils.equalsIgnoreCaseNullSafe(it.fieldName, fieldName)
    }
}
}
