/*
 * Joins a String and an InstallationTokenResult into one InstallationIdResult through
 * InstallationIdResult.create; the private constructor keeps outside code from making more
 * instances, so lambdaFactory$ always hands back the one static instance.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

import io.reactivex.functions.BiFunction;

final class InAppMessageStreamManager$$Lambda$21 implements BiFunction {
    private static final InAppMessageStreamManager$$Lambda$21 instance = new InAppMessageStreamManager$$Lambda$21();

    private InAppMessageStreamManager$$Lambda$21() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return InstallationIdResult.create((String) obj, (InstallationTokenResult) obj2);
    }
}
