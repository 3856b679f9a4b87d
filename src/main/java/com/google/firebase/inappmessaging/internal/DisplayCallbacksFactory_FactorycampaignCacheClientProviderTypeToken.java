/*
 * Captures Provider<CampaignCacheClient> as a runtime generic type through an empty TypeToken
 * subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DisplayCallbacksFactory_FactorycampaignCacheClientProviderTypeToken extends TypeToken<Provider<CampaignCacheClient>> { }
