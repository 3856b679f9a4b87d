/*
 * Supplies PaymentPresenter instances for dependency injection by pulling a view, a network
 * service and a repository from three providers.
 */
package com.selmenix.globalPayment.presenter;

import com.selmenix.globalPayment.network.GlobalPaymentService;
import com.selmenix.globalPayment.repository.PaymentRepository;
import com.selmenix.globalPayment.view.PaymentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentServiceFactory implements Factory<PaymentPresenter> {
  private Provider<GlobalPaymentService> networkProvider;

  private Provider<PaymentRepository> cacheProvider;

  private Provider<PaymentView> sourceProvider;

  private PaymentServiceFactory(Provider<PaymentView> sourceProvider, Provider<GlobalPaymentService> networkProvider, Provider<PaymentRepository> cacheProvider) {
    this.sourceProvider = sourceProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PaymentServiceFactory create(Provider<PaymentView> sourceProvider, Provider<GlobalPaymentService> networkProvider, Provider<PaymentRepository> cacheProvider) {
    return new PaymentServiceFactory(sourceProvider, networkProvider, cacheProvider);
  }

  /**
   * Each call builds a new presenter and asks each provider again, so whether the view, service
   * and repository are shared depends on how those providers are scoped. Arguments go to the
   * constructor in the order view, service, repository.
   */
  @Override
  public final PaymentPresenter get() {
    return new PaymentPresenter(this.sourceProvider.get(), this.networkProvider.get(), this.cacheProvider.get());
  }

  public PaymentServiceFactory() {}
}
