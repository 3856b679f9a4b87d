/*
 * Builds a new SsnManager on each get() call, handing it the SessionStore that the provider given
 * to create() returns at that moment.
 */
package com.selmenix.core.inject.wallet;

import com.selmenix.core.storage.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletFactory implements Factory<SsnManager> {
    private Provider<SessionStore> provider;

    private WalletFactory(Provider<SessionStore> provider) {
        this.provider = provider;
    }

    public static WalletFactory create(Provider<SessionStore> provider) {
        return new WalletFactory(provider);
    }

    @Override
    public final SsnManager get() {
        // The store is fetched from the provider on each call rather than cached, so each manager
        // gets whatever the provider yields then.
        return new SsnManager(this.provider.get());
    }

    public WalletFactory() {
    }
}
