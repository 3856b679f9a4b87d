/*
 * A Dagger component that combines AppComponent with ActivityModule to fill the activity's @Inject
 * fields, such as presenter.
 */
package com.selmenix.globalPayment.ui

import com.selmenix.core.b.a.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface GlobalPaymentInjector {
    fun inject(globalPaymentActivity: GlobalPaymentActivity)
}
