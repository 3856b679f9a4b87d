/*
 * Subclasses Gson's TypeToken so the generic type Provider<FirebaseInstallationsApi> stays
 * available at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactoryfirebaseInstallationsProviderTypeToken
extends    TypeToken<Provider<FirebaseInstallationsApi>>
{
}
