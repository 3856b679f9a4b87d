/*
 * Subclassing Gson's TypeToken keeps Provider<FirebaseInAppMessaging> available as a full
 * parameterized type at runtime.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryheadlessInAppMessagingProviderTypeToken extends TypeToken<Provider<FirebaseInAppMessaging>> {}
