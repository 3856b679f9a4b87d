/*
 * Wires the global payment screen by building a chain of providers from an ActivityModule and an
 * AppComponent, then uses that chain to give GlobalPaymentActivity its PaymentPresenter. Two small
 * adapter providers take the network client and the Context from the AppComponent. The client
 * feeds the API service, and the Context feeds the database, which feeds the DAO, the repository
 * and finally the presenter. Providers wrapped in DoubleCheck cache their first result for the
 * life of the component, while the others build a new object on each call. The Builder checks that
 * both inputs were supplied before constructing.
 */
package com.selmenix.globalPayment.ui;

import android.content.Context;

import com.selmenix.core.b.a.AppComponent;
import com.selmenix.core.network.ApiCallAdapterContract;
import com.selmenix.globalPayment.database.GlobalPaymentDatabase;
import com.selmenix.globalPayment.database.dao.UserDao;
import com.selmenix.globalPayment.di.GlobalPaymentDaoFactory;
import com.selmenix.globalPayment.di.UserRepositoryImpl;
import com.selmenix.globalPayment.network.GlobalPaymentApiFactory;
import com.selmenix.globalPayment.network.GlobalPaymentServiceImpl;
import com.selmenix.globalPayment.presenter.PaymentPresenter;
import com.selmenix.globalPayment.presenter.PaymentServiceFactory;
import com.selmenix.globalPayment.provider.GlobalPaymentDatabaseFactory;
import com.selmenix.globalPayment.provider.PaymentDaoFactory;
import com.selmenix.globalPayment.repository.PaymentRepositoryImpl;
import com.selmenix.globalPayment.repository.RepositoryFactory;
import com.selmenix.globalPayment.view.PaymentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalPaymentComponent implements GlobalPaymentInjector {
  private Provider<PaymentView> paymentConfigProvider;

  private Provider<ApiCallAdapterContract> networkClientProvider;

  private Provider<GlobalPaymentServiceImpl> apiProvider;

  private Provider<GlobalPaymentDatabase> databaseProvider;

  private Provider<Context> contextProvider;

  private Provider<PaymentPresenter> presenterProvider;

  private Provider<UserDao> daoProvider;

  private Provider<UserRepositoryImpl> repositoryProvider;

  private Provider<PaymentRepositoryImpl> paymentServiceProvider;

  private final ActivityModule module;

  // The extra parameter only distinguishes this overload.
  GlobalPaymentComponent(ActivityModule activityModule, AppComponent appComponent, byte unused) {
    this(activityModule, appComponent);
  }

  /**
   * Providers must be assigned in this order because each factory captures the provider fields
   * assigned before it; moving a line up would hand its factory a null provider.
   */
  private GlobalPaymentComponent(ActivityModule activityModule, AppComponent appComponent) {
    this.module=activityModule;
    this.paymentConfigProvider= PaymentConfigFactory.create(this.module);
    this.networkClientProvider= new NetworkClientProvider(appComponent);
            // DoubleCheck memoizes, so the API service, database, DAO and presenter are each
            // created at most once per component.
            this.apiProvider= DoubleCheck.provider(GlobalPaymentApiFactory.create(this.networkClientProvider));
    this.contextProvider= new ContextProvider(appComponent);
    this.databaseProvider= DoubleCheck.provider(GlobalPaymentDatabaseFactory.create(this.contextProvider));
    this.daoProvider= DoubleCheck.provider(PaymentDaoFactory.create(this.databaseProvider));
    // Not memoized, so each get builds a new UserRepositoryImpl, though every one wraps the same
    // cached DAO.
    this.repositoryProvider= GlobalPaymentDaoFactory.create(this.daoProvider);
    // The raw Provider casts only satisfy the factories' generic parameter types and do no
    // conversion at runtime.
    this.paymentServiceProvider= RepositoryFactory.create((Provider)this.repositoryProvider);
    this.presenterProvider= DoubleCheck.provider(PaymentServiceFactory.create(this.paymentConfigProvider, (Provider)this.apiProvider, (Provider) this.paymentServiceProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GlobalPaymentActivity activity) {
    // Because presenterProvider is memoized, activities injected through the same component share
    // one presenter instance.
    activity.presenter=presenterProvider.get();
  }

  public static final class Builder {
    ActivityModule module;

    AppComponent appComponent;

    // The extra parameter only distinguishes this overload.
    Builder(byte unused) {
        this();
    }

    private Builder() {
        super();
    }

    public Builder activityModule(ActivityModule module) {
      // A null module is rejected at this call rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GlobalPaymentInjector build() {
      // build throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(module, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GlobalPaymentComponent(module, appComponent);
    }
  }

/**
 * Exposes AppComponent.getNetworkClient as a Provider, asking the AppComponent on every get and
 * throwing NullPointerException if it returns null.
 */
public static final class NetworkClientProvider implements Provider<ApiCallAdapterContract> {
    private AppComponent coreComponent;

    NetworkClientProvider(AppComponent core) {
      this.coreComponent = core;
    }

    @Override
    public ApiCallAdapterContract get() {
      return Preconditions.checkNotNull(coreComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method");
    }

    public NetworkClientProvider() {}
  }
  
  /**
   * Same adapter pattern for the Context, again throwing NullPointerException rather than passing
   * null into the database factory.
   */
  public static final class ContextProvider implements Provider<Context> {
      private AppComponent coreComponent;

      ContextProvider(AppComponent core) {
        this.coreComponent = core;
      }

      @Override
      public Context get() {
     return Preconditions.checkNotNull(coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }

      public ContextProvider() {}
    }
}
