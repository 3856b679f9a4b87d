/*
 * Dagger factory for EnrollViewModel. It holds four providers and, on every get call, resolves
 * each of them and passes the results to a new view model. Each call therefore yields a distinct
 * instance built from whatever the providers return at that time.
 */
package com.selmenix.playplus.ui.enroll;

import android.content.Context;

import com.selmenix.core.inject.wallet.SsnStore;
import com.selmenix.playplus.network.PlayPlusRepository;
import com.selmenix.playplus.inject.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollFactory implements Factory<EnrollViewModel> {
    private Provider<Context> context;
    private Provider<PlayerRepository> config;
    private Provider<PlayPlusRepository> network;
    private Provider<SsnStore> sessionManager;

    private EnrollFactory(Provider<Context> contextProvider, Provider<PlayerRepository> configProvider, Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> sessionManagerProvider) {
        this.context = contextProvider;
        this.config = configProvider;
        this.network = networkProvider;
        this.sessionManager = sessionManagerProvider;
    }

    /**
     * Static entry point in place of the private constructor; the provider order must match the
     * constructor's parameter order.
     */
    public static EnrollFactory create(Provider<Context> contextProvider, Provider<PlayerRepository> configProvider, Provider<PlayPlusRepository> networkProvider, Provider<SsnStore> sessionManagerProvider) {
        return new EnrollFactory(contextProvider, configProvider, networkProvider, sessionManagerProvider);
    }

    @Override // javax.inject.Provider
    public EnrollViewModel get() {
        Context contextContext = this.context.get();
        PlayerRepository configConfig = this.config.get();
        PlayPlusRepository networkNetwork = this.network.get();
        SsnStore sessionManagerSessionManager = this.sessionManager.get();

        // Arguments go in the order context, player repository, network repository, SSN store,
        // matching the EnrollViewModel constructor.
        return new EnrollViewModel(contextContext, configConfig, networkNetwork, sessionManagerSessionManager);
    }

    public EnrollFactory() {}
}
