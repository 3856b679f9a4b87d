/*
 * Dagger factory that builds a new UserRepositoryImpl on each get call, wrapping the UserDao taken
 * from its provider at that moment; nothing is cached here, so a caller that needs one instance
 * must memoize it.
 */
package com.selmenix.globalPayment.di;

import com.selmenix.globalPayment.database.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPaymentDaoFactory implements Factory<UserRepositoryImpl> {
    private Provider<UserDao> provider;

  private GlobalPaymentDaoFactory(Provider<UserDao> provider) {
    this.provider = provider;
  }

  @Override
  public UserRepositoryImpl get() {
      UserDao userDao= this.provider.get();
    return new UserRepositoryImpl(userDao);
  }

  public static GlobalPaymentDaoFactory create(Provider<UserDao> provider) {
    return new GlobalPaymentDaoFactory(provider);
  }

  public GlobalPaymentDaoFactory() {}
}
