/*
 * Captures Provider<InAppMessageLayoutConfig> as a Gson TypeToken. It has the same parameterized
 * type as the other layout-config tokens.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesCardLandscapeConfigProviderTypeToken extends TypeToken<Provider<InAppMessageLayoutConfig>> {
}
