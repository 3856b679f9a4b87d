/*
 * Supplies the DepositView held in the module's activity field, reading the field afresh on every
 * get.
 */
package com.selmenix.instadebit.module;

import com.selmenix.instadebit.view.DepositView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInteractorFactory implements Factory<DepositView> {

    private ActivityPresenter module;

    private ProvideInteractorFactory(ActivityPresenter module) {
        this.module = module;
    }

    public static ProvideInteractorFactory create(ActivityPresenter module) {
        return new ProvideInteractorFactory(module);
    }

    @Override
    public DepositView get() {
        // Throws NullPointerException with this message if the field is null at the time of the
        // call.
        return Preconditions.checkNotNull(
            module.activity,
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProvideInteractorFactory() {
    }
}
