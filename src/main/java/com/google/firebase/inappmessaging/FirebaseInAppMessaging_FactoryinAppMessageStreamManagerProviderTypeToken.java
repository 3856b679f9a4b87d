/*
 * Subclasses Gson's TypeToken so the generic type Provider<InAppMessageStreamManager> is kept for
 * use at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactoryinAppMessageStreamManagerProviderTypeToken
extends    TypeToken<Provider<InAppMessageStreamManager>>
{
}
