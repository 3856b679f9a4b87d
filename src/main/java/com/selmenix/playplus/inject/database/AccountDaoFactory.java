/*
 * Supplies the FavoriteDao: each get() takes the database from its provider and passes it to
 * provideAccountDao on PlayPlusDatabaseProvider.INSTANCE. The factory keeps no instance of its
 * own, so caching depends on what provideAccountDao and the database return.
 */
package com.selmenix.playplus.inject.database;

import com.selmenix.playplus.database.PlayPlusDatabase;
import com.selmenix.playplus.database.dao.FavoriteDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the FavoriteDao binding; it delegates to provideAccountDao on the shared
 * database module object.
 */
public final class AccountDaoFactory implements Factory<FavoriteDao> {
    private Provider<PlayPlusDatabase> databaseProvider;

    private AccountDaoFactory(Provider<PlayPlusDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static AccountDaoFactory create(Provider<PlayPlusDatabase> provider) {
        return new AccountDaoFactory(provider);
    }

    @Override
    public FavoriteDao get() {
        // A null result from provideAccountDao throws a NullPointerException carrying this message
        // instead of being injected.
        return Preconditions.checkNotNull(PlayPlusDatabaseProvider.INSTANCE.provideAccountDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AccountDaoFactory() {
    }
}
