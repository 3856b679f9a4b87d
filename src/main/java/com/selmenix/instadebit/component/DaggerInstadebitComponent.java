/*
 * Builds the deposit screen's object graph from an ActivityPresenter module and an AppComponent;
 * attach() then injects a DepositPresenter into an InstadebitActivity. The app component supplies
 * the network client and the auth client through two adapter providers that reject null. The
 * repository and presenter providers are wrapped in DoubleCheck, so each is created on first use
 * and then shared for the life of this component. Builder checks that both inputs were set before
 * constructing.
 */
package com.selmenix.instadebit.component;

import com.selmenix.core.b.a.AppComponent;
import com.selmenix.core.network.ApiCallAdapterContract;
import com.selmenix.core.network.AuthClient;
import com.selmenix.instadebit.module.ActivityPresenter;
import com.selmenix.instadebit.module.ProvideInteractorFactory;
import com.selmenix.instadebit.interactor.DepositPresenter;
import com.selmenix.instadebit.interactor.InteractorFactory;
import com.selmenix.instadebit.network.InstadebitApiFactory;
import com.selmenix.instadebit.network.InstadebitRepositoryImpl;
import com.selmenix.instadebit.ui.InstadebitActivity;
import com.selmenix.instadebit.view.DepositView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInstadebitComponent implements ActivityCallback {

    private ActivityPresenter module;
    private Provider<DepositView> sessionProvider;

    private Provider<InstadebitRepositoryImpl> apiServiceProvider;
    private Provider<ApiCallAdapterContract> networkProvider;
    private Provider<AuthClient> coreNetworkProvider;

    private Provider<DepositPresenter> interactorProvider;

    /**
     * The byte argument is ignored. The call delegates to the private constructor.
     */
    public DaggerInstadebitComponent(ActivityPresenter module, AppComponent coreComponent, byte ignored) {
        this(module, coreComponent);
    }

    private DaggerInstadebitComponent(ActivityPresenter module, AppComponent coreComponent) {
        this.module = module;

        // Providers are created before anything that depends on them. For example, networkProvider
        // must exist before InstadebitApiFactory.create receives it.
        this.networkProvider = new ApiServiceProvider(coreComponent);
        this.apiServiceProvider = DoubleCheck.provider(InstadebitApiFactory.create(networkProvider));
        // Yields the view read from module.activity each time it is asked.
        this.sessionProvider = ProvideInteractorFactory.create(module);

        this.coreNetworkProvider = new NetworkProvider(coreComponent);

        // The repository provider is handed over as a provider of its interface type
        this.interactorProvider = DoubleCheck.provider(
            InteractorFactory.create(sessionProvider, (Provider) apiServiceProvider, coreNetworkProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void attach(InstadebitActivity activity) {
        // The first call builds the presenter from the view, the repository and the auth client.
        // Later calls on the same component hand back that same instance.
        activity.presenter = interactorProvider.get();
    }

    /**
     * Adapts AppComponent.getAuthClient to a Provider. It asks the component again on each get and
     * throws NullPointerException if the result is null.
     */
    public static final class NetworkProvider implements Provider<AuthClient> {

        private AppComponent appComponent;

        NetworkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AuthClient get() {
            return Preconditions.checkNotNull(
                appComponent.getAuthClient(),
                "Cannot return null from a non-@Nullable component method");
        }

        public NetworkProvider() {
        }
    }

    /**
     * Adapts AppComponent.getNetworkClient to a Provider. It asks the component again on each get
     * and throws NullPointerException if the result is null.
     */
    public static final class ApiServiceProvider implements Provider<ApiCallAdapterContract> {

        private AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiCallAdapterContract get() {
            return Preconditions.checkNotNull(
                appComponent.getNetworkClient(),
                "Cannot return null from a non-@Nullable component method");
        }

        public ApiServiceProvider() {
        }
    }

    public static final class Builder {

        public ActivityPresenter instadebitModule;
        public AppComponent coreComponent;

        public Builder(byte ignored) {
            this();
        }

        private Builder() {
        }

        /**
         * Rejects null immediately rather than at build time.
         */
        public Builder activityPresenter(ActivityPresenter instadebitModule) {
            this.instadebitModule = Preconditions.checkNotNull(instadebitModule);
            return this;
        }

        public Builder coreComponent(AppComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called.
         */
        public ActivityCallback build() {
            Preconditions.checkBuilderRequirement(instadebitModule, ActivityPresenter.class);
            Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
            return new DaggerInstadebitComponent(instadebitModule, coreComponent);
        }
    }
}
