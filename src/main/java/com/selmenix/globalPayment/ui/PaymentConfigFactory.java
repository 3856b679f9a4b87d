/*
 * Dagger factory supplying the PaymentView held in the ActivityModule's activity field; each get
 * reads that field afresh and throws NullPointerException with a message if it is null at that
 * moment.
 */
package com.selmenix.globalPayment.ui;

import com.selmenix.globalPayment.view.PaymentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentConfigFactory implements Factory<PaymentView> {
  private ActivityModule module;

  private PaymentConfigFactory(ActivityModule module){
  this.module=module;
  }

  @Override
  public PaymentView get() {
    return Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentConfigFactory create(ActivityModule module) {
    return new PaymentConfigFactory(module);
  }

  public PaymentConfigFactory() {}
}
