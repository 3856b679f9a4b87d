/*
 * Splits the registration screen into a presenter that handles back, help and submit and exposes a
 * loading flag, and a form view that swaps fragments, shows errors and exposes views.
 */
package com.selmenix.core.ui.registration

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.selmenix.core.data.entity.ErrorResponse

interface RegistrationContract {
    interface Presenter {
        fun onBackClicked()
        fun onHelpClicked()
        fun submit()

        val loading: ObservableBoolean
    }

    interface FormView {
        fun showRegisterFragment()
        fun showTermsFragment()
        fun goBack()
        fun showError(error: ErrorResponse?)

        val contentViews: ObservableArrayList<View>
        val activity: RegistrationActivity
    }

}
