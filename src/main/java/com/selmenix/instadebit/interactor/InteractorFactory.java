/*
 * Creates a new DepositPresenter on every get by pulling a view, a repository and an auth client
 * from its three providers. It caches nothing itself, so any sharing comes from the providers or
 * from a wrapper around this factory.
 */
package com.selmenix.instadebit.interactor;

import com.selmenix.core.network.AuthClient;
import com.selmenix.instadebit.network.InstadebitRepository;
import com.selmenix.instadebit.view.DepositView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<DepositPresenter> {

    private Provider<DepositView> sessionProvider;
    private Provider<InstadebitRepository> repositoryProvider;
    private Provider<AuthClient> networkProvider;

    private InteractorFactory(
        Provider<DepositView> sessionProvider,
        Provider<InstadebitRepository> repositoryProvider,
        Provider<AuthClient> networkProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
    }

    public static InteractorFactory create(
        Provider<DepositView> sessionProvider,
        Provider<InstadebitRepository> repositoryProvider,
        Provider<AuthClient> networkProvider) {
        return new InteractorFactory(sessionProvider, repositoryProvider, networkProvider);
    }

    @Override
    public DepositPresenter get() {
        // Each provider is queried once per presenter, in this order. A provider that builds
        // objects therefore builds one each time this runs.
        return new DepositPresenter(
            sessionProvider.get(), repositoryProvider.get(), networkProvider.get());
    }

    public InteractorFactory() {
    }
}
