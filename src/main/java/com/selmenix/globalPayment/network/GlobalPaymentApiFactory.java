/*
 * Dagger factory producing a GlobalPaymentServiceImpl from the ApiCallAdapterContract its provider
 * supplies. Each get asks the provider again and builds a fresh service; GlobalPaymentComponent
 * wraps it in DoubleCheck so that component keeps a single instance.
 */
package com.selmenix.globalPayment.network;

import com.selmenix.core.network.ApiCallAdapterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPaymentApiFactory implements Factory<GlobalPaymentServiceImpl> {
  private Provider<ApiCallAdapterContract> provider;

  private GlobalPaymentApiFactory(Provider<ApiCallAdapterContract> provider) {
    this.provider = provider;
  }

  @Override
  public GlobalPaymentServiceImpl get() {
      ApiCallAdapterContract client= this.provider.get();
    return new GlobalPaymentServiceImpl(client );
  }

  public static  GlobalPaymentApiFactory create(
      Provider<ApiCallAdapterContract> provider) {
    return new GlobalPaymentApiFactory(provider);
  }

  public GlobalPaymentApiFactory() {}
}
