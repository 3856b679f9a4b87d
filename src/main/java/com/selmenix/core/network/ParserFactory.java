/*
 * Dagger factory kept as a singleton through the holder idiom; each get() returns a new
 * ResponseParser.
 */
package com.selmenix.core.network;

import dagger.internal.Factory;

public final class ParserFactory implements Factory<ResponseParser> {
    static final class InstanceHolder {
        private static final ParserFactory INSTANCE = new ParserFactory();
    }

    public static ParserFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final ResponseParser get() {
        return new ResponseParser();
    }
}
