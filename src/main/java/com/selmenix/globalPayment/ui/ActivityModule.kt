/*
 * A Dagger module that places the payment screen, typed as PaymentView, into the dependency graph.
 */
package com.selmenix.globalPayment.ui

import com.selmenix.globalPayment.view.PaymentView
import dagger.Module

@Module
class ActivityModule(@JvmField internal val activity: PaymentView)
