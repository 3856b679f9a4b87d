/*
 * Returns a new TraceManager on every get() call, from a single factory instance that the nested
 * holder class creates lazily on the first getInstance().
 */
package com.selmenix.core.inject.session;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<TraceManager> {
    public static SessionFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final TraceManager get() {
        return new TraceManager();
    }

    static final class InstanceHolder {
        private static final SessionFactory INSTANCE = new SessionFactory();
    }
}
