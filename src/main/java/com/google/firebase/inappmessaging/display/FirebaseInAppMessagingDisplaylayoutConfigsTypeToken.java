/*
 * A Gson TypeToken subclass that keeps Map<String, Provider<InAppMessageLayoutConfig>> with its
 * key and value types readable at runtime.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplaylayoutConfigsTypeToken extends TypeToken<Map<String, Provider<InAppMessageLayoutConfig>>> {}
