/*
 * Dagger factory that creates a new ApiCallAdapter on each get(), built from the AuthClient the
 * provider yields at that moment.
 */
package com.selmenix.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionRepositoryFactory implements Factory<ApiCallAdapter> {
    private Provider<AuthClient> provider;

    private ConnectionRepositoryFactory(Provider<AuthClient> provider) {
        this.provider = provider;
    }

    public static ConnectionRepositoryFactory create(Provider<AuthClient> provider) {
        return new ConnectionRepositoryFactory(provider);
    }

    @Override
    public final ApiCallAdapter get() {
        // The provider is asked on every call, so AuthClient's scope decides whether adapters
        // share one client.
        AuthClient authClient = this.provider.get();
        return new ApiCallAdapter(authClient);
    }

    public ConnectionRepositoryFactory() {}
}
