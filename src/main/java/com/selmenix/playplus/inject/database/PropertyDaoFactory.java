/*
 * Supplies the AddressDao: on each get() it asks its provider for the database and calls
 * providePropertyDao on PlayPlusDatabaseProvider.INSTANCE with it. The database is looked up
 * lazily per call, not when the factory is created.
 */
package com.selmenix.playplus.inject.database;

import com.selmenix.playplus.database.PlayPlusDatabase;
import com.selmenix.playplus.database.dao.AddressDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the AddressDao binding, backed by providePropertyDao on the shared database
 * module object.
 */
public final class PropertyDaoFactory implements Factory<AddressDao> {
    private Provider<PlayPlusDatabase> databaseProvider;

    private PropertyDaoFactory(Provider<PlayPlusDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static PropertyDaoFactory create(Provider<PlayPlusDatabase> provider) {
        return new PropertyDaoFactory(provider);
    }

    @Override
    public AddressDao get() {
        // checkNotNull throws a NullPointerException with this message if providePropertyDao
        // returns null.
        return Preconditions.checkNotNull(PlayPlusDatabaseProvider.INSTANCE.providePropertyDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PropertyDaoFactory() {
    }
}
