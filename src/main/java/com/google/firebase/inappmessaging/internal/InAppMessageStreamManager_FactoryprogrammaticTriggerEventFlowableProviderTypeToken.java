/*
 * Captures Provider<ConnectableFlowable<String>>, the same type as the app-foreground provider
 * token, through an empty TypeToken subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.flowables.ConnectableFlowable;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactoryprogrammaticTriggerEventFlowableProviderTypeToken extends TypeToken<Provider<ConnectableFlowable<String>>> { }
