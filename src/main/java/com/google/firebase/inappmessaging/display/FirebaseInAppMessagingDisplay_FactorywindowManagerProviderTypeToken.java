/*
 * Subclassing Gson's TypeToken preserves Provider<FiamWindowManager> as a full parameterized type
 * for runtime use.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.FiamWindowManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactorywindowManagerProviderTypeToken extends TypeToken<Provider<FiamWindowManager>> {}
