/*
 * Supplies a new PreferenceLocaleProvider on each get() call, through one shared stateless factory
 * that the nested holder class creates the first time getInstance() runs.
 */
package com.selmenix.core.inject.defaults;

import dagger.internal.Factory;

public final class DefaultModelFactory implements Factory<PreferenceLocaleProvider> {
    public static DefaultModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final PreferenceLocaleProvider get() {
        return new PreferenceLocaleProvider();
    }

    static final class InstanceHolder {
        private static final DefaultModelFactory INSTANCE = new DefaultModelFactory();
    }
}
