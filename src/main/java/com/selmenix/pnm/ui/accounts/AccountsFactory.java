/*
 * Creates an AccountsViewModel from a Context on each get(), resolving the Context through the
 * provider stored by create(). PnmComponent builds one such factory and maps it under
 * AccountsViewModel.
 */
package com.selmenix.pnm.ui.accounts;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsFactory implements Factory<AccountsViewModel> {

    private Provider<Context> contextProvider;

    private AccountsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AccountsFactory create(Provider<Context> contextProvider) {
        return new AccountsFactory(contextProvider);
    }

    @Override
    public final AccountsViewModel get() {
        return new AccountsViewModel(contextProvider.get());
    }

    public AccountsFactory() {}
}
