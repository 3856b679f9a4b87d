/*
 * Builds a new WebTopupViewModel on each get() call from a Context and a PlayerRepository. It
 * takes both from the providers handed to create(), which are kept rather than resolved, so every
 * call asks them afresh.
 */
package com.selmenix.playplus.ui.fund;

import android.content.Context;

import com.selmenix.playplus.inject.repository.PlayerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FundPresenterFactory implements Factory<WebTopupViewModel> {

    private Provider<PlayerRepository> managerProvider;
    private Provider<Context> contextProvider;

    private FundPresenterFactory(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    public static FundPresenterFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider) {
        return new FundPresenterFactory(contextProvider, managerProvider);
    }

    @Override
    public final WebTopupViewModel get() {
        // The providers are queried only here, so whatever lifetime they give, new or shared,
        // carries into each view model.
        return new WebTopupViewModel(contextProvider.get(), managerProvider.get());
    }

    public FundPresenterFactory() {}
}
