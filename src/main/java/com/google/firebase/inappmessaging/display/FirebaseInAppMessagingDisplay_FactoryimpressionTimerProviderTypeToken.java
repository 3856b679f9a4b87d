/*
 * Subclassing Gson's TypeToken captures Provider<RenewableTimer> so the type argument is not lost
 * to erasure.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.RenewableTimer;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryimpressionTimerProviderTypeToken extends TypeToken<Provider<RenewableTimer>> {}
