/*
 * Assembles dependencies for activities derived from BasePnmActivity, starting from an
 * AppComponent supplied through the Builder. The constructor builds the context, accounts and
 * birth-year providers once, and attachActivity() then fills the activity's viewModelFactory,
 * pnmService and pnmStorage fields. The view model factory maps three ViewModel classes to
 * providers, so each class lookup creates a fresh view model from its factory. Builder.build()
 * refuses to run until appComponent() has been given a non-null component.
 */
package com.selmenix.pnm.activity;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.selmenix.core.settings.ViewModelFactory;
import com.selmenix.core.b.a.AppComponent;
import com.selmenix.pnm.birthyear.BirthYearPreference;
import com.selmenix.pnm.birthyear.ServiceFactory;
import com.selmenix.pnm.network.PnmNetworkClient;
import com.selmenix.pnm.ui.BasePnmActivity;
import com.selmenix.pnm.ui.accounts.AccountsFactory;
import com.selmenix.pnm.ui.accounts.AccountsViewModel;
import com.selmenix.pnm.ui.birthyear.BirthYearFactory;
import com.selmenix.pnm.ui.birthyear.BirthYearViewModel;
import com.selmenix.pnm.ui.support.SupportFactory;
import com.selmenix.pnm.ui.support.SupportViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PnmComponent implements PnmActivityCallback {
    /**
     * Kept so that attachActivity can ask it for the network client each time an activity is
     * attached, and so that ContextProvider can fetch the context lazily.
     */
    private final AppComponent appComponent;

    private Provider<Context> contextProvider;
    private Provider<AccountsViewModel> accountsProvider;
    private Provider<BirthYearViewModel> birthYearProvider;

    public PnmComponent(AppComponent appComponent, byte ignored) {
        this(appComponent);
    }

    private PnmComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        contextProvider = new ContextProvider(appComponent);
        accountsProvider = AccountsFactory.create(contextProvider);
        // The raw cast lets the BirthYearPreference factory be passed as the store provider that
        // BirthYearFactory expects.
        birthYearProvider = BirthYearFactory.create(contextProvider, (Provider) ServiceFactory.getInstance());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public AppComponent appComponent;

        public Builder(byte ignored) {
            this();
        }

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PnmActivityCallback build() {
            // Throws IllegalStateException if appComponent() was not called first, so build()
            // cannot produce a component without its parent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PnmComponent(appComponent);
        }
    }

    @Override
    public void attachActivity(BasePnmActivity activity) {
        // Raw Provider casts let the typed providers sit in a map of Provider<ViewModel>; a lookup
        // by class runs the matching factory and returns a new view model.
        activity.viewModelFactory = new ViewModelFactory(
                ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                        AccountsViewModel.class, (Provider) accountsProvider,
                        BirthYearViewModel.class, (Provider) birthYearProvider,
                        SupportViewModel.class, (Provider) SupportFactory.getInstance()
                )
        );
        // A new network client and a new BirthYearPreference are created on every attach rather
        // than shared between activities; a null network client from the AppComponent throws here.
        activity.pnmService = new PnmNetworkClient(Preconditions.checkNotNull(
                appComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method"));
        activity.pnmStorage = new BirthYearPreference();
    }

    public static final class ContextProvider implements Provider<Context> {
        private AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Context get() {
            return Preconditions.checkNotNull(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }

        public ContextProvider() {}
    }
}
