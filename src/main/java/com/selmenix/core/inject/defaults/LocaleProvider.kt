/*
 * Declares a single read-only locale for code that needs one.
 */
package com.selmenix.core.inject.defaults

import java.util.Locale

interface LocaleProvider {
    val locale: Locale
}
