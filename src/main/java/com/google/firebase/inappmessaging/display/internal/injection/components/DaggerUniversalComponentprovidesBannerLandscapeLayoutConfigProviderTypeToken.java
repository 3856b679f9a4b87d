/*
 * Captures Provider<InAppMessageLayoutConfig> as a Gson TypeToken. Its type equals that of the
 * other layout-config tokens; only the class differs.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesBannerLandscapeLayoutConfigProviderTypeToken extends TypeToken<Provider<InAppMessageLayoutConfig>> {
}
