/*
 * Captures the nested generic type Provider<ConnectableFlowable<String>> at runtime through an
 * empty TypeToken subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.flowables.ConnectableFlowable;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactoryappForegroundEventFlowableProviderTypeToken extends TypeToken<Provider<ConnectableFlowable<String>>> { }
