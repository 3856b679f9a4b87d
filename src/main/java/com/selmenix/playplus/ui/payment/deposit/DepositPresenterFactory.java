/*
 * Supplies DepositViewModel instances through Dagger's Factory contract. create() stores four
 * providers, and each get() resolves all of them and passes the results straight into a new view
 * model. No view model is cached, so every get() yields a separate instance, while whether the
 * dependencies are shared depends on the providers supplied.
 */
package com.selmenix.playplus.ui.payment.deposit;

import android.content.Context;

import com.selmenix.core.inject.wallet.SsnStore;
import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.network.PlayPlusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositPresenterFactory implements Factory<DepositViewModel> {

    private Provider<PlayerRepository> managerProvider;
    private Provider<Context> contextProvider;
    private Provider<PlayPlusRepository> networkProvider;
    private Provider<SsnStore> coreProvider;

    private DepositPresenterFactory(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider, Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> coreProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.networkProvider = networkProvider;
        this.coreProvider = coreProvider;
    }

    /**
     * Arguments come in the order context, repository, network, SsnStore, and get() passes them on
     * in that same order.
     */
    public static DepositPresenterFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider, Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> coreProvider) {
        return new DepositPresenterFactory(contextProvider, managerProvider, networkProvider, coreProvider);
    }

    @Override
    public final DepositViewModel get() {
        return new DepositViewModel(contextProvider.get(), managerProvider.get(), networkProvider.get(), coreProvider.get());
    }

    public DepositPresenterFactory() {}
}
