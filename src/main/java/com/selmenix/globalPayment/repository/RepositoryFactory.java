/*
 * Builds a new PaymentRepositoryImpl on each get call, passing it the UserRepository taken from
 * the injected provider. Whether that source is shared depends on how the provider is scoped.
 */
package com.selmenix.globalPayment.repository;

import com.selmenix.globalPayment.di.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PaymentRepositoryImpl> {
  private Provider<UserRepository> sourceProvider;

  private RepositoryFactory(Provider<UserRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RepositoryFactory create(Provider<UserRepository> sourceProvider) {
    return new RepositoryFactory(sourceProvider);
  }

  @Override
  public final PaymentRepositoryImpl get() {
    return new PaymentRepositoryImpl(this.sourceProvider.get());
  }

  public RepositoryFactory() {}
}
