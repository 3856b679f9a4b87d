/*
 * Supplies the PlayPlusDatabase by passing the provided Context to provideDatabase on
 * PlayPlusDatabaseProvider.INSTANCE. This factory caches nothing; each get() calls provideDatabase
 * again.
 */
package com.selmenix.playplus.inject.database;

import android.content.Context;

import com.selmenix.playplus.database.PlayPlusDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayPlusDatabaseFactory implements Factory<PlayPlusDatabase> {
    private Provider<Context> contextProvider;

    private PlayPlusDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PlayPlusDatabaseFactory create(Provider<Context> provider) {
        return new PlayPlusDatabaseFactory(provider);
    }

    @Override
    public PlayPlusDatabase get() {
        // Preconditions.checkNotNull turns a null database into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(PlayPlusDatabaseProvider.INSTANCE.provideDatabase(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PlayPlusDatabaseFactory() {
    }
}
