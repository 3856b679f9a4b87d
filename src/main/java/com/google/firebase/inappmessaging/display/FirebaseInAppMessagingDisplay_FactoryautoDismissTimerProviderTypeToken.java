/*
 * Subclassing Gson's TypeToken captures Provider<RenewableTimer> so the parameterized type
 * survives erasure at runtime.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.RenewableTimer;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryautoDismissTimerProviderTypeToken extends TypeToken<Provider<RenewableTimer>> {}
