/*
 * Provides the application's Room database. get reads a Context from its provider and builds the
 * database under the name GlobalPaymentDatabase reports, with migrations from version 1 through 4
 * registered.
 */
package com.selmenix.globalPayment.provider;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.selmenix.globalPayment.database.DatabaseMigrations;
import com.selmenix.globalPayment.database.GlobalPaymentDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalPaymentDatabaseFactory implements Factory<GlobalPaymentDatabase> {
  private Provider<Context> contextProvider;

  private GlobalPaymentDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GlobalPaymentDatabaseFactory create(Provider<Context> contextProvider) {
    return new GlobalPaymentDatabaseFactory(contextProvider);
  }

  /**
   * Each call builds a new database instance. The three migrations chain from 1 to 2 to 3 to 4, so
   * a file at any earlier version is upgraded step by step to the version 4 schema. checkNotNull
   * turns a null result into an exception with the given message.
   */
  @Override
  public final GlobalPaymentDatabase get() {
    Context context = this.contextProvider.get();
    // Builds the Room database with every schema migration registered.
    return Preconditions.checkNotNull(Room.databaseBuilder(context, GlobalPaymentDatabase.class, GlobalPaymentDatabase.getDatabaseName()).addMigrations(new Migration[] { DatabaseMigrations.getMigration1To2() })
        .addMigrations(new Migration[] { DatabaseMigrations.getMigration2To3() })
        .addMigrations(new Migration[] { DatabaseMigrations.getMigration3To4() }).build(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public GlobalPaymentDatabaseFactory() {}
}
