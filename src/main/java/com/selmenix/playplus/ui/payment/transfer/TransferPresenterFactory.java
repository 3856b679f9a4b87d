/*
 * Builds TransferViewModel instances for injection. create() captures providers for a Context, a
 * PlayerRepository, a PlayPlusRepository and an SsnStore, and get() resolves all four in that
 * order and hands them to a new view model. The providers are held rather than their values, so
 * dependency resolution waits until a view model is actually requested.
 */
package com.selmenix.playplus.ui.payment.transfer;

import android.content.Context;

import com.selmenix.core.inject.wallet.SsnStore;
import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.network.PlayPlusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<TransferViewModel> {

    private Provider<PlayerRepository> managerProvider;
    private Provider<Context> contextProvider;
    private Provider<PlayPlusRepository> networkProvider;
    private Provider<SsnStore> coreProvider;


    private TransferPresenterFactory(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider,
                                     Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> coreProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.networkProvider = networkProvider;
        this.coreProvider = coreProvider;
    }

    public static TransferPresenterFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider,
                                                  Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> coreProvider) {
        return new TransferPresenterFactory(contextProvider, managerProvider, networkProvider, coreProvider);
    }

    @Override
    public final TransferViewModel get() {
        // Returns a new view model per call; any sharing of the underlying repositories comes from
        // the providers, not from this factory.
        return new TransferViewModel(contextProvider.get(), managerProvider.get(), networkProvider.get(), coreProvider.get());
    }

    public TransferPresenterFactory() {}
}
