/*
 * Builds and hands out the app's shared objects from one Application. The constructor wires a
 * chain of providers once. The application feeds the context, and the context feeds resources and
 * the session store. The parser feeds the network client, which feeds the API requester, and the
 * session store feeds the SSN store. Getters only call get on these providers, and several getters
 * are second names that forward to another getter. A component comes only from Builder, which
 * refuses to build without an application.
 */
package com.selmenix.core.b.a;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.selmenix.core.b.b.AppModule;
import com.selmenix.core.inject.defaults.DefaultModelFactory;
import com.selmenix.core.inject.defaults.LocaleProvider;
import com.selmenix.core.inject.session.SessionFactory;
import com.selmenix.core.inject.session.TraceReporter;
import com.selmenix.core.inject.wallet.SsnStore;
import com.selmenix.core.inject.wallet.WalletFactory;
import com.selmenix.core.network.ApiCallAdapterContract;
import com.selmenix.core.network.ApiRepositoryFactory;
import com.selmenix.core.network.ApiRequester;
import com.selmenix.core.network.AuthClient;
import com.selmenix.core.network.ConnectionRepositoryFactory;
import com.selmenix.core.network.ParserFactory;
import com.selmenix.core.network.ResponseParser;
import com.selmenix.core.storage.SessionStore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application component: the context, resources and session store are made once, from the
 * application given to the builder; parser, network client, requester, trace, locale and SSN
 * bindings are built anew on each request, as their factories do.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Wraps the given Application, so each get returns that same instance.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<SessionStore> sessionStoreProvider;
    private Provider<ResponseParser> parserProvider;
    private Provider<ApiCallAdapterContract> networkClientProvider;
    private Provider<ApiRequester> apiRequesterProvider;
    private Provider<SsnStore> ssnStoreProvider;

    private DaggerAppComponent(Application application) {
        this.applicationProvider = InstanceFactory.create(application);
        // Order matters: each provider here is built from a field set on an earlier line, so
        // moving a line above the one it reads would pass null into the chain.
        this.contextProvider = DoubleCheck.provider(new ContextProvider(applicationProvider));
        this.resourcesProvider = DoubleCheck.provider(new ResourcesProvider(contextProvider));
        this.sessionStoreProvider = DoubleCheck.provider(new SessionStoreProvider(contextProvider));
        // Taken as is from ParserFactory without a DoubleCheck wrapper, so whether callers share
        // one parser depends on that factory.
        this.parserProvider = ParserFactory.getInstance();

        // The parser is handed over as a provider of its interface type
        this.networkClientProvider = (Provider) ConnectionRepositoryFactory.create((Provider) parserProvider);
        this.apiRequesterProvider = (Provider) ApiRepositoryFactory.create(networkClientProvider);
        this.ssnStoreProvider = (Provider) WalletFactory.create(sessionStoreProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ApiCallAdapterContract getNetworkClient() {
        return networkClientProvider.get();
    }

    @Override
    public ApiRequester getApiRequester() {
        return apiRequesterProvider.get();
    }

    /**
     * The auth client is the parser binding itself: parserProvider yields a ResponseParser,
     * returned here as an AuthClient, so ResponseParser must stay a subtype of AuthClient for this
     * to compile.
     */
    @Override
    public AuthClient getAuthClient() {
        return parserProvider.get();
    }

    @Override
    public TraceReporter getCoreStorage() {
        // Not wired in the constructor: each call goes straight to SessionFactory's instance, with
        // no caching in this component.
        return SessionFactory.getInstance().get();
    }

    @Override
    public LocaleProvider getSessionTracker() {
        return DefaultModelFactory.getInstance().get();
    }

    @Override
    public SsnStore getAppSettings() {
        return ssnStoreProvider.get();
    }

    @Override
    public Resources getResources() {
        return resourcesProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
        return sessionStoreProvider.get();
    }

    @Override
    public Gson gson() {
        // Goes through the parser binding, so the Gson returned is whichever one that parser
        // holds.
        return parserProvider.get().getGson();
    }

    /**
     * This getter and the ones below are second names for the getters above, so each pair returns
     * the same binding with the same caching.
     */
    @Override
    public LocaleProvider localeProvider() {
        return getSessionTracker();
    }

    @Override
    public Resources resources() {
        return getResources();
    }

    @Override
    public SessionStore sessionStore() {
        return getSessionStore();
    }

    @Override
    public SsnStore getSsnStore() {
        return getAppSettings();
    }

    @Override
    public ApiCallAdapterContract getApiCallAdapter() {
        return getNetworkClient();
    }

    @Override
    public ApiCallAdapterContract apiCallAdapter() {
        return getNetworkClient();
    }

    /**
     * Adapts AppModule.provideContext to a Provider, reading the application only when get runs.
     * checkNotNull turns a null from the module into a NullPointerException with the given
     * message.
     */
    static final class ContextProvider implements Provider<Context> {
        private final Provider<Application> application;

        ContextProvider(Provider<Application> application) {
            this.application = application;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(AppModule.provideContext(application.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Reads the cached context, so the resources come from the component's one context.
     */
    static final class ResourcesProvider implements Provider<Resources> {
        private final Provider<Context> context;

        ResourcesProvider(Provider<Context> context) {
            this.context = context;
        }

        @Override
        public Resources get() {
            return Preconditions.checkNotNull(AppModule.provideResources(context.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Like the resources provider, this builds the session store from the cached context;
     * DoubleCheck in the constructor keeps the first store for the component's lifetime.
     */
    static final class SessionStoreProvider implements Provider<SessionStore> {
        private final Provider<Context> context;

        SessionStoreProvider(Provider<Context> context) {
            this.context = context;
        }

        @Override
        public SessionStore get() {
            return Preconditions.checkNotNull(AppModule.provideSessionStore(context.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Holds the application until build. application() rejects null at once, and build() throws
     * IllegalStateException if application() was never called.
     */
    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build makes a new component, so cached bindings are shared only within one
            // component.
            return new DaggerAppComponent(application);
        }
    }
}
