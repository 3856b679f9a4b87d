/*
 * Produces PaymentSuccessViewModel objects for dependency injection, each built from a
 * PlayPlusRepository and a PlayerRepository fetched from stored providers at get() time. No
 * Context is involved, and the network repository comes first both in create() and in the view
 * model constructor.
 */
package com.selmenix.playplus.ui.payment.success;

import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.network.PlayPlusRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuccessPresenterFactory implements Factory<PaymentSuccessViewModel> {

    private Provider<PlayPlusRepository> networkProvider;
    private Provider<PlayerRepository> managerProvider;

    private SuccessPresenterFactory(Provider<PlayPlusRepository> networkProvider, Provider<PlayerRepository> managerProvider) {
        this.networkProvider = networkProvider;
        this.managerProvider = managerProvider;
    }

    public static SuccessPresenterFactory create(Provider<PlayPlusRepository> networkProvider, Provider<PlayerRepository> managerProvider) {
        return new SuccessPresenterFactory(networkProvider, managerProvider);
    }

    @Override
    public final PaymentSuccessViewModel get() {
        // Each call resolves both providers again and returns a fresh view model.
        return new PaymentSuccessViewModel(networkProvider.get(), managerProvider.get());
    }

    public SuccessPresenterFactory() {}
}
