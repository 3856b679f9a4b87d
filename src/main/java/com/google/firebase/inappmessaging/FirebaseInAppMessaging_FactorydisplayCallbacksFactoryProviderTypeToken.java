/*
 * Subclasses Gson's TypeToken so the generic type Provider<DisplayCallbacksFactory> stays
 * available at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactorydisplayCallbacksFactoryProviderTypeToken
extends    TypeToken<Provider<DisplayCallbacksFactory>>
{
}
