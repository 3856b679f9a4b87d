/*
 * Captures ConnectableFlowable<String>, the same type as the app-foreground flowable token, as a
 * reified TypeToken type.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.flowables.ConnectableFlowable;

public class InAppMessageStreamManagerprogrammaticTriggerEventFlowableTypeToken extends TypeToken<ConnectableFlowable<String>> { }
