/*
 * Subclasses Gson's TypeToken so the full generic type Provider<DataCollectionHelper> is kept and
 * readable at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DataCollectionHelper;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactorydataCollectionHelperProviderTypeToken
extends    TypeToken<Provider<DataCollectionHelper>>
{
}
