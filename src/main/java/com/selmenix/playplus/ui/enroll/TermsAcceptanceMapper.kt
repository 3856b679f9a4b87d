/*
 * Turns the stored Profile into the balance request that acceptTerms waits on. When the first and
 * last names are both non-empty, it returns the service's getBalance Single with extraValue as the
 * third argument. Otherwise it returns a Single that emits an empty DoubleResponse, so the chain
 * still goes on to the balance step.
 */
package com.selmenix.playplus.ui.enroll

import com.selmenix.playplus.database.entity.Profile
import io.reactivex.Single
import io.reactivex.functions.Function

class TermsAcceptanceMapper(private val viewModel: EnrollViewModel, private val extraValue: String) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val playerInfo = (t as Profile)
        val firstName = playerInfo.firstName
        val lastName = playerInfo.lastName

        // apply gives access to the view model's service, and because apply is inline, the return
        // inside it exits this apply method.
        viewModel.apply {
            // For example, a first name "A" with an empty last name yields the empty response, and
            // so does a null first name.
            return if (!firstName.isNullOrEmpty()) {
                if (lastName.isNullOrEmpty()) {
                    Single.create(EmptyResponseSource)
                } else {
                    service.getBalance(
                        firstName,
                        lastName,
                        extraValue
                    )
                }
            } else {
                Single.create(EmptyResponseSource)
            }
        }
    }
}
