/*
 * Hands out one shared factory through a holder class that is loaded on first use, while get()
 * still builds a new SupportViewModel on every call.
 */
package com.selmenix.playplus.ui.support;

import dagger.internal.Factory;

public final class SupportFactory implements Factory<SupportViewModel> {

    public static SupportFactory getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final SupportViewModel get() {
        return new SupportViewModel();
    }

    static final class SingletonHolder {

        private static final SupportFactory instance = new SupportFactory();


    }
}
