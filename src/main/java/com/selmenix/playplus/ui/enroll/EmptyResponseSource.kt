/*
 * A Single source that emits one newly constructed DoubleResponse when subscribed;
 * TermsAcceptanceMapper uses it when no balance request is made.
 */
package com.selmenix.playplus.ui.enroll

import com.selmenix.playplus.network.response.DoubleResponse
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object EmptyResponseSource : SingleOnSubscribe<DoubleResponse> {
    override fun subscribe(emitter: SingleEmitter<DoubleResponse>) {
        emitter.onSuccess(DoubleResponse())
    }
}
