/*
 * Builds the dependency graph once per component from an AppComponent. initialize wraps the core
 * component's context, network client and SSN store as providers. It then layers on top of them
 * the database, its DAO-backed local data source, the player and network repositories, and one
 * provider per view model. Each inject call either gives the target a fresh ViewModelFactory over
 * those providers or sets the player repository on it directly. The Builder refuses to build
 * without a core component, and each core-backed provider rejects a null from the core component
 * whenever get is called.
 */
package com.selmenix.playplus.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.selmenix.core.b.a.AppComponent;
import com.selmenix.core.inject.wallet.SsnStore;
import com.selmenix.core.network.ApiCallAdapterContract;
import com.selmenix.core.settings.ViewModelFactory;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity;
import com.selmenix.playplus.database.PlayPlusDatabase;
import com.selmenix.playplus.inject.database.AccountDaoFactory;
import com.selmenix.playplus.inject.database.PlayPlusDatabaseFactory;
import com.selmenix.playplus.inject.database.PlayerDaoFactory;
import com.selmenix.playplus.inject.database.PropertyDaoFactory;
import com.selmenix.playplus.inject.repository.NetworkRepositoryFactory;
import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.inject.usecase.DataRepositoryFactory;
import com.selmenix.playplus.network.ClientFactory;
import com.selmenix.playplus.network.PlayPlusRepository;
import com.selmenix.playplus.ui.BasePlayPlusActivity;
import com.selmenix.playplus.ui.enroll.EnrollFactory;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment;
import com.selmenix.playplus.ui.fund.FundAccountActivity;
import com.selmenix.playplus.ui.fund.FundPresenterFactory;
import com.selmenix.playplus.ui.fund.WebTopupViewModel;
import com.selmenix.playplus.ui.payment.deposit.DepositPresenterFactory;
import com.selmenix.playplus.ui.payment.deposit.DepositViewModel;
import com.selmenix.playplus.ui.payment.selector.AccountSelectorViewModel;
import com.selmenix.playplus.ui.payment.selector.SelectorPresenterFactory;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessViewModel;
import com.selmenix.playplus.ui.payment.success.SuccessPresenterFactory;
import com.selmenix.playplus.ui.payment.transfer.TransferPresenterFactory;
import com.selmenix.playplus.ui.payment.transfer.TransferViewModel;
import com.selmenix.playplus.ui.payment.withdraw.WithdrawPresenterFactory;
import com.selmenix.playplus.ui.payment.withdraw.WithdrawViewModel;
import com.selmenix.playplus.ui.support.SupportFactory;
import com.selmenix.playplus.ui.support.SupportViewModel;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;
import com.selmenix.wallet.ui.fragments.SetupFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the Play+ screens: one database, its DAOs and the local and network repositories per
 * component, and the view model factory and player repository handed to each injected target.
 */
public final class DaggerPlayPlusComponent implements PlayPlusInjector {
    /**
     * The only input to the graph. The core-backed providers read from it on every get rather than
     * caching the result.
     */
    private final AppComponent coreComponent;

    private Provider<Context> contextProvider;
    private Provider<ApiCallAdapterContract> networkClientProvider;
    private Provider<SsnStore> ssnStoreProvider;
    private Provider<PlayPlusDatabase> databaseProvider;
    private Provider<PlayerRepository> playerRepositoryProvider;
    private Provider<PlayPlusRepository> playPlusRepositoryProvider;
    private Provider<EnrollViewModel> enrollProvider;
    private Provider<WebTopupViewModel> fundProvider;
    private Provider<DepositViewModel> depositProvider;
    private Provider<WithdrawViewModel> withdrawProvider;
    private Provider<TransferViewModel> transferProvider;
    private Provider<AccountSelectorViewModel> selectorProvider;
    private Provider<PaymentSuccessViewModel> successProvider;

    private DaggerPlayPlusComponent(AppComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Wiring happens once, here, so every inject call on this component draws on the same
        // providers and the same database instance.
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
        // The core-backed providers come first because the factories below take them as inputs,
        // and the rest of the assignments also follow their dependency order.
        contextProvider = new ContextProvider(coreComponent);
        networkClientProvider = new NetworkClientProvider(coreComponent);
        ssnStoreProvider = new SsnStoreProvider(coreComponent);
        // One database per component; its DAOs and repositories are created on demand from it.
        databaseProvider = DoubleCheck.provider(PlayPlusDatabaseFactory.create(contextProvider));
        // Raw types let this provider pass into NetworkRepositoryFactory without naming its type.
        // The unchecked casts on the next two lines depend on those factories producing a
        // PlayerRepository and a PlayPlusRepository.
        Provider localDataSourceProvider = DataRepositoryFactory.create(
                PlayerDaoFactory.create(databaseProvider),
                AccountDaoFactory.create(databaseProvider),
                PropertyDaoFactory.create(databaseProvider));
        // Unlike the database, the player repository provider is not wrapped in DoubleCheck here,
        // so this component adds no caching to it.
        playerRepositoryProvider = (Provider) NetworkRepositoryFactory.create(localDataSourceProvider);
        playPlusRepositoryProvider = (Provider) ClientFactory.create(networkClientProvider);
        // Of the view model providers, only enroll, deposit and transfer also receive
        // ssnStoreProvider.
        enrollProvider = EnrollFactory.create(contextProvider, playerRepositoryProvider, playPlusRepositoryProvider, ssnStoreProvider);
        fundProvider = FundPresenterFactory.create(contextProvider, playerRepositoryProvider);
        depositProvider = DepositPresenterFactory.create(contextProvider, playerRepositoryProvider, playPlusRepositoryProvider, ssnStoreProvider);
        withdrawProvider = WithdrawPresenterFactory.create(contextProvider, playerRepositoryProvider, playPlusRepositoryProvider);
        transferProvider = TransferPresenterFactory.create(contextProvider, playerRepositoryProvider, playPlusRepositoryProvider, ssnStoreProvider);
        selectorProvider = SelectorPresenterFactory.create(contextProvider, playerRepositoryProvider);
        successProvider = SuccessPresenterFactory.create(playPlusRepositoryProvider, playerRepositoryProvider);
    }

    /**
     * Each ViewModel class maps to the provider that builds it; a class missing from this map
     * cannot be created through the factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewModelFactory viewModelFactory() {
        // The initial capacity matches the eight entries put below. Lookups go by class, so
        // insertion order does not affect which provider is used.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>(8);
        creators.put(EnrollViewModel.class, (Provider) enrollProvider);
        creators.put(WebTopupViewModel.class, (Provider) fundProvider);
        creators.put(DepositViewModel.class, (Provider) depositProvider);
        creators.put(WithdrawViewModel.class, (Provider) withdrawProvider);
        creators.put(TransferViewModel.class, (Provider) transferProvider);
        creators.put(AccountSelectorViewModel.class, (Provider) selectorProvider);
        creators.put(PaymentSuccessViewModel.class, (Provider) successProvider);
        // Unlike the others, the support view model comes from a shared factory instance instead
        // of a provider wired in initialize.
        creators.put(SupportViewModel.class, (Provider) SupportFactory.getInstance());
        // Each call builds a new map and factory, but all of them share this component's
        // providers.
        return new ViewModelFactory(creators);
    }

    /**
     * BasePlayPlusActivity, FundAccountActivity and BaseEnrollFragment each get a factory. The two
     * gateway list screens, the setup holder and ManageFundsActivity get the player repository
     * directly.
     */
    @Override
    public void inject(BasePlayPlusActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(FundAccountActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(DepositFundsTypeActivity activity) {
        // Reached from the activity's onCreate through its inject hook, before the list is shown.
        activity.accountRepository = playerRepositoryProvider.get();
    }

    @Override
    public void inject(WithdrawFundsActivity activity) {
        activity.accountRepository = playerRepositoryProvider.get();
    }

    @Override
    public void inject(BaseEnrollFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }

    @Override
    public void inject(SetupFragment.PlayPlusHolder holder) {
        holder.playPlusService = playerRepositoryProvider.get();
    }

    @Override
    public void inject(ManageFundsActivity activity) {
        activity.accountRepository = playerRepositoryProvider.get();
    }

    public static final class Builder {
        private AppComponent coreComponent;

        private Builder() {}

        public Builder withCoreComponent(AppComponent coreComponent) {
            // checkNotNull rejects a null core component as soon as it is set.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder coreComponent(AppComponent coreComponent) {
            // An alias for withCoreComponent, with the same null check.
            return withCoreComponent(coreComponent);
        }

        public PlayPlusInjector build() {
            // Throws when no core component was ever set, so build never creates a component with
            // a null core.
            Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
            return new DaggerPlayPlusComponent(coreComponent);
        }
    }

    private static final class ContextProvider implements Provider<Context> {
        private final AppComponent coreComponent;

        ContextProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Context get() {
            // A null from the core component throws a NullPointerException with this message
            // instead of reaching a consumer.
            return Preconditions.checkNotNull(
                    coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class NetworkClientProvider implements Provider<ApiCallAdapterContract> {
        private final AppComponent coreComponent;

        NetworkClientProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ApiCallAdapterContract get() {
            // Applies the same null rule as ContextProvider to the network client.
            return Preconditions.checkNotNull(
                    coreComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class SsnStoreProvider implements Provider<SsnStore> {
        private final AppComponent coreComponent;

        SsnStoreProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public SsnStore get() {
            // Applies the same null rule as ContextProvider to the SSN store.
            return Preconditions.checkNotNull(
                    coreComponent.getSsnStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
