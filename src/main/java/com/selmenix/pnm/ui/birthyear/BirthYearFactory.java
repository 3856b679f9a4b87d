/*
 * Builds a BirthYearViewModel on each get() from a Context and a BirthYearStore, both resolved
 * from providers captured in create(). In PnmComponent the store provider is ServiceFactory, which
 * creates a new store per call, so each view model gets its own store object.
 */
package com.selmenix.pnm.ui.birthyear;

import android.content.Context;

import com.selmenix.pnm.birthyear.BirthYearStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BirthYearFactory implements Factory<BirthYearViewModel> {

    private Provider<Context> contextProvider;
    private Provider<BirthYearStore> dataProvider;

    private BirthYearFactory(Provider<Context> contextProvider, Provider<BirthYearStore> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    public static BirthYearFactory create(Provider<Context> contextProvider, Provider<BirthYearStore> dataProvider) {
        return new BirthYearFactory(contextProvider, dataProvider);
    }

    @Override
    public final BirthYearViewModel get() {
        return new BirthYearViewModel(contextProvider.get(), dataProvider.get());

    }

    public BirthYearFactory() {}
}
