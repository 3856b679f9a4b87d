/*
 * Dagger factory that builds a new PlayPlusRepositoryImpl on each get call, taking an
 * ApiCallAdapterContract from the injected provider at that moment rather than at construction.
 */
package com.selmenix.playplus.network;

import com.selmenix.core.network.ApiCallAdapterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<PlayPlusRepositoryImpl> {
    private Provider<ApiCallAdapterContract> provider;

    private ClientFactory(Provider<ApiCallAdapterContract> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so instances come from this method.
     */
    public static ClientFactory create(Provider<ApiCallAdapterContract> provider) {
        return new ClientFactory(provider);
    }

    @Override // javax.inject.Provider
    public PlayPlusRepositoryImpl get() {
        ApiCallAdapterContract apiCallAdapterContract = this.provider.get();
        return new PlayPlusRepositoryImpl(apiCallAdapterContract);
    }

    public ClientFactory() {}
}
