/*
 * Supplies WithdrawViewModel instances through Dagger's Factory interface, putting off resolution
 * of a Context, a PlayerRepository and a PlayPlusRepository until get() is called. create() stores
 * the three providers, and every get() builds a new view model from their current values.
 */
package com.selmenix.playplus.ui.payment.withdraw;

import android.content.Context;

import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.network.PlayPlusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<WithdrawViewModel> {

    private Provider<PlayerRepository> managerProvider;
    private Provider<Context> contextProvider;
    private Provider<PlayPlusRepository> networkProvider;

    private WithdrawPresenterFactory(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider,
                                     Provider<PlayPlusRepository> networkProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.networkProvider = networkProvider;
    }

    public static WithdrawPresenterFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> managerProvider,
                                                  Provider<PlayPlusRepository> networkProvider) {
        return new WithdrawPresenterFactory(contextProvider, managerProvider,networkProvider);
    }

    @Override
    public final WithdrawViewModel get() {
        // Resolves in context, player-repository, network order, the same order in which create()
        // takes them.
        return new WithdrawViewModel(contextProvider.get(), managerProvider.get(), networkProvider.get());
    }

    public WithdrawPresenterFactory() {}
}
