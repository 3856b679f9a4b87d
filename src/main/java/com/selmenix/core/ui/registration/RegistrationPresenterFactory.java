/*
 * Supplies the registration form view to Dagger by reading it from a RegistrationModule, through
 * either a Factory instance holding the module or the static provideView helper.
 */
package com.selmenix.core.ui.registration;

import dagger.internal.Factory;

public final class RegistrationPresenterFactory implements Factory<RegistrationContract.FormView> {

    private RegistrationModule module;

    private RegistrationPresenterFactory(RegistrationModule module) {
        this.module = module;
    }

    public static RegistrationPresenterFactory create(RegistrationModule module) {
        return new RegistrationPresenterFactory(module);
    }

    public static RegistrationContract.FormView provideView(RegistrationModule registrationModule) {
        // A null view from getView fails here with a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(
                registrationModule.getView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public final RegistrationContract.FormView get() {
        // Each get call asks the module again.
        return provideView(module);
    }
}
