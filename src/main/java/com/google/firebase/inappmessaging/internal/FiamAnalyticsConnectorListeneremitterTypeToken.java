package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.reactivex.FlowableEmitter;

/**
 * Captures FlowableEmitter<String> as a reified type; the class body stays empty.
 */
public class FiamAnalyticsConnectorListeneremitterTypeToken extends TypeToken<FlowableEmitter<String>> { }
