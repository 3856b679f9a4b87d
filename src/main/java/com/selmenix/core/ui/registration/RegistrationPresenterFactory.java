package com.selmenix.core.ui.registration;

import dagger.internal.Factory;

public final class RegistrationPresenterFactory implements Factory<RegistrationContract.View2> {

    private RegistrationModule module;

    public static RegistrationContract.View2 provideView(RegistrationModule registrationModule) {
        return dagger.internal.Preconditions.checkNotNull(
                registrationModule.getView(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public final RegistrationContract.View2 get() {
        return provideView(module);
    }
}
