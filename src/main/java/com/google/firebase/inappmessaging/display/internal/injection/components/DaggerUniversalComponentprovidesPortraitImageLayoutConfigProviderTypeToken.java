/*
 * Captures Provider<InAppMessageLayoutConfig> as a Gson TypeToken. Its type matches the other
 * layout-config tokens, and only the class differs.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesPortraitImageLayoutConfigProviderTypeToken extends TypeToken<Provider<InAppMessageLayoutConfig>> {
}
