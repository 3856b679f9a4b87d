/*
 * A Gson TypeToken subclass that keeps the nested type Provider<Map<String,
 * Provider<InAppMessageLayoutConfig>>> intact at runtime, including both levels of type arguments.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactorylayoutConfigsProviderTypeToken extends TypeToken<Provider<Map<String, Provider<InAppMessageLayoutConfig>>>> {}
