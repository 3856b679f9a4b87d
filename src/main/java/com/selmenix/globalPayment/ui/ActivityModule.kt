package com.selmenix.globalPayment.ui

import com.selmenix.globalPayment.view.PaymentView
import dagger.Module

@Module
class ActivityModule(internal val activity: PaymentView)
