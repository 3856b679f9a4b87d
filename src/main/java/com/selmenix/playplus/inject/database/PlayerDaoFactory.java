/*
 * Supplies the ProfileDao: each get() resolves the database through its provider and hands it to
 * providePlayerInfoDao on PlayPlusDatabaseProvider.INSTANCE. The factory holds only the provider,
 * so resolving the database happens on each call, not at construction.
 */
package com.selmenix.playplus.inject.database;

import com.selmenix.playplus.database.PlayPlusDatabase;
import com.selmenix.playplus.database.dao.ProfileDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the ProfileDao binding; each get() fetches the database and asks
 * providePlayerInfoDao for its DAO.
 */
public final class PlayerDaoFactory implements Factory<ProfileDao> {
    private Provider<PlayPlusDatabase> databaseProvider;

    private PlayerDaoFactory(Provider<PlayPlusDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static PlayerDaoFactory create(Provider<PlayPlusDatabase> provider) {
        return new PlayerDaoFactory(provider);
    }

    @Override
    public ProfileDao get() {
        // A null DAO from providePlayerInfoDao throws a NullPointerException with this message, so
        // injected fields never receive null.
        return Preconditions.checkNotNull(PlayPlusDatabaseProvider.INSTANCE.providePlayerInfoDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PlayerDaoFactory() {
    }
}
