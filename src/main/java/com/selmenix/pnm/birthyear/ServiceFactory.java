/*
 * Exposes one shared factory instance through a holder class, loaded on the first getInstance()
 * call, whose get() creates a new BirthYearPreference each time.
 */
package com.selmenix.pnm.birthyear;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<BirthYearPreference> {

    public static ServiceFactory getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final BirthYearPreference get() {
        return new BirthYearPreference();
    }

    static final class SingletonHolder {

        private static final ServiceFactory instance = new ServiceFactory();





    }
}
