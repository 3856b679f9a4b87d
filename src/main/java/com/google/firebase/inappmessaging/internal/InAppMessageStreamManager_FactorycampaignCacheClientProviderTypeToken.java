/*
 * Captures Provider<CampaignCacheClient> as a reified generic type through an empty TypeToken
 * subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactorycampaignCacheClientProviderTypeToken extends TypeToken<Provider<CampaignCacheClient>> { }
