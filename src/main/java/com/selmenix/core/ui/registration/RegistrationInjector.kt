/*
 * Injects RegistrationActivity using AppComponent's bindings plus the view from
 * RegistrationModule.
 */
package com.selmenix.core.ui.registration

import com.selmenix.core.b.a.AppComponent

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [RegistrationModule::class])
interface RegistrationInjector {
    fun inject(activity: RegistrationActivity)
}
