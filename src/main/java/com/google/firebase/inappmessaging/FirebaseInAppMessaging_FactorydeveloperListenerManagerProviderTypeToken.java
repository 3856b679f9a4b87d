/*
 * Subclasses Gson's TypeToken so the generic type Provider<DeveloperListenerManager> stays
 * available at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactorydeveloperListenerManagerProviderTypeToken
extends    TypeToken<Provider<DeveloperListenerManager>>
{
}
