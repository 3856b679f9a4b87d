/*
 * Captures ConnectableFlowable<String> itself, with no Provider wrapper, as a reified TypeToken
 * type.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.flowables.ConnectableFlowable;

public class InAppMessageStreamManagerappForegroundEventFlowableTypeToken extends TypeToken<ConnectableFlowable<String>> { }
