/*
 * Dagger factory that creates a new ApiRepository on each get(), passing it the
 * ApiCallAdapterContract the injected provider yields at that moment.
 */
package com.selmenix.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
    private Provider<ApiCallAdapterContract> provider;

    private ApiRepositoryFactory(Provider<ApiCallAdapterContract> provider) {
        this.provider = provider;
    }

    public static ApiRepositoryFactory create(Provider<ApiCallAdapterContract> provider) {
        return new ApiRepositoryFactory(provider);
    }

    @Override
    public final ApiRepository get() {
        // The provider is asked on every call, so its scope decides whether repositories share one
        // adapter.
        ApiCallAdapterContract apiCallAdapterContract = this.provider.get();
        return new ApiRepository(apiCallAdapterContract);
    }

    public ApiRepositoryFactory() {}
}
