/*
 * Creates an AccountSelectorViewModel on every get() from a Context and a PlayerRepository. Both
 * are resolved through the providers given to create(), and nothing is cached between calls.
 */
package com.selmenix.playplus.ui.payment.selector;

import android.content.Context;

import com.selmenix.playplus.inject.repository.PlayerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectorPresenterFactory implements Factory<AccountSelectorViewModel> {

    private Provider<PlayerRepository> managerProvider;
    private Provider<Context> contextProvider;

    private SelectorPresenterFactory(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * This is the entry point for a configured factory; the private constructor just stores both
     * providers without resolving them.
     */
    public static SelectorPresenterFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider) {
        return new SelectorPresenterFactory(contextProvider, managerProvider);
    }

    @Override
    public final AccountSelectorViewModel get() {
        return new AccountSelectorViewModel(contextProvider.get(), managerProvider.get());
    }

    public SelectorPresenterFactory() {}
}
