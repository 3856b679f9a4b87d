/*
 * Provides the UserDao by asking the injected database for it. Because userDao caches its DAO,
 * repeated calls against the same database instance return the same object.
 */
package com.selmenix.globalPayment.provider;

import com.selmenix.globalPayment.database.GlobalPaymentDatabase;
import com.selmenix.globalPayment.database.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDaoFactory implements Factory<UserDao> {
  private Provider<GlobalPaymentDatabase> databaseProvider;

  private PaymentDaoFactory(Provider<GlobalPaymentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static PaymentDaoFactory create(Provider<GlobalPaymentDatabase> databaseProvider) {
    return new PaymentDaoFactory(databaseProvider);
  }

  @Override
  public final UserDao get() {
    // checkNotNull throws with the given message if the database returns null, rather than letting
    // null reach an injection site.
    return Preconditions.checkNotNull(this.databaseProvider.get().userDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PaymentDaoFactory() {}
}
