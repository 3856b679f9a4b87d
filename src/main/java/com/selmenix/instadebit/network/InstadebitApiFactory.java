/*
 * Builds a new InstadebitRepositoryImpl on every get, wrapping the network client the provider
 * returns at that moment. Any caching comes from whoever wraps this factory.
 */
package com.selmenix.instadebit.network;

import com.selmenix.core.network.ApiCallAdapterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstadebitApiFactory implements Factory<InstadebitRepositoryImpl> {

    private Provider<ApiCallAdapterContract> apiProvider;

    private InstadebitApiFactory(Provider<ApiCallAdapterContract> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static InstadebitApiFactory create(Provider<ApiCallAdapterContract> apiProvider) {
        return new InstadebitApiFactory(apiProvider);
    }

    @Override
    public InstadebitRepositoryImpl get() {
        return new InstadebitRepositoryImpl(apiProvider.get());
    }

    public InstadebitApiFactory() {
    }
}
