/*
 * Holds the enrollment form's observable UI state; each property starts false or empty and is
 * delegated to UiModelDelegate with this model.
 */
package com.selmenix.playplus.ui.enroll

import android.view.View

import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate
import com.selmenix.empty

class EnrollFormObservables : UiModel() {

    var isLoading by UiModelDelegate(false, this)
    var userDetailsFormViews by UiModelDelegate(listOf<View>(), this)

    var termsAndConditionsUrl: String by UiModelDelegate(String.empty(), this)
    var alternateTermsAndConditionsUrl: String by UiModelDelegate(String.empty(), this)
}
