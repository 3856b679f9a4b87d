/*
 * Builds the registration screen's injector. The nested Builder collects a RegistrationModule and
 * an AppComponent, and build() insists that both are set. inject() then creates a fresh
 * RegistrationPresenter from the module's view and the component's API requester and stores it in
 * the activity's presenter field, so each inject call makes a new presenter.
 */
package com.selmenix.core.ui.registration;

import com.selmenix.core.b.a.AppComponent;

public final class RegistrationMembersInjector implements RegistrationInjector {

    private final AppComponent appComponent;
    private final RegistrationModule module;

    private RegistrationMembersInjector(RegistrationModule module, AppComponent appComponent) {
        super();
        this.module = module;
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(RegistrationActivity registrationActivity) {
        // A null API requester from the component raises a NullPointerException with this message,
        // so the presenter never receives null.
        registrationActivity.presenter = new RegistrationPresenter(
                RegistrationPresenterFactory.provideView(module),
                dagger.internal.Preconditions.checkNotNull(
                        appComponent.getApiRequester(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        AppComponent appComponent;
        RegistrationModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder registrationModule(RegistrationModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public RegistrationInjector build() {
            // A missing module or component makes build() throw IllegalStateException, so inject
            // never works with a null dependency.
            dagger.internal.Preconditions.checkBuilderRequirement(module, RegistrationModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RegistrationMembersInjector(module, appComponent);
        }
    }
}
