/*
 * Builds a new LocalDataSourceImpl on every get() from three DAO providers, one for ProfileDao,
 * FavoriteDao and AddressDao. Each DAO is fetched from its provider at call time, not when the
 * factory is created.
 */
package com.selmenix.playplus.inject.usecase;

import com.selmenix.playplus.database.dao.AddressDao;
import com.selmenix.playplus.database.dao.FavoriteDao;
import com.selmenix.playplus.database.dao.ProfileDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataRepositoryFactory implements Factory<LocalDataSourceImpl> {
    private Provider<FavoriteDao> accountDaoProvider;
    private Provider<AddressDao> propertyDaoProvider;
    private Provider<ProfileDao> playerDaoProvider;

    /**
     * Parameters arrive in player, account, property order while the fields are declared in
     * another order; the assignments are by name, so the declaration order does not matter.
     */
    private DataRepositoryFactory(Provider<ProfileDao> playerDaoProvider, Provider<FavoriteDao> accountDaoProvider, Provider<AddressDao> propertyDaoProvider) {
        this.playerDaoProvider = playerDaoProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.propertyDaoProvider = propertyDaoProvider;
    }

    public static DataRepositoryFactory create(Provider<ProfileDao> playerDaoProvider, Provider<FavoriteDao> accountDaoProvider, Provider<AddressDao> propertyDaoProvider) {
        return new DataRepositoryFactory(playerDaoProvider, accountDaoProvider, propertyDaoProvider);
    }

    @Override
    public LocalDataSourceImpl get() {
        // Arguments go in player, account, property order, which must match the
        // LocalDataSourceImpl constructor's parameter order.
        return new LocalDataSourceImpl(this.playerDaoProvider.get(), this.accountDaoProvider.get(), this.propertyDaoProvider.get());
    }

    public DataRepositoryFactory() {
    }
}
