/*
 * Gson TypeToken subclass that lets the generic type Provider<CampaignCacheClient> survive erasure
 * so it can be read at runtime.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentcampaignCacheClientProviderTypeToken extends TypeToken<Provider<CampaignCacheClient>>
{
}
