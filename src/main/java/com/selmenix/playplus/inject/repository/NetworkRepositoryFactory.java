/*
 * Builds a new PlayerRepositoryImpl on every get(), passing it the LocalDataSource obtained from
 * its provider. No instance is cached here, so each call yields a distinct repository.
 */
package com.selmenix.playplus.inject.repository;

import com.selmenix.playplus.inject.usecase.LocalDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkRepositoryFactory implements Factory<PlayerRepositoryImpl> {
    /**
     * Despite its name, this provider yields the LocalDataSource that each repository is
     * constructed with.
     */
    private Provider<LocalDataSource> apiServiceProvider;

    private NetworkRepositoryFactory(Provider<LocalDataSource> provider) {
        this.apiServiceProvider = provider;
    }

    public static NetworkRepositoryFactory create(Provider<LocalDataSource> provider) {
        return new NetworkRepositoryFactory(provider);
    }

    @Override
    public PlayerRepositoryImpl get() {
        return new PlayerRepositoryImpl(this.apiServiceProvider.get());
    }

    public NetworkRepositoryFactory() {
    }
}
