/*
 * Captures Provider<InAppMessageLayoutConfig> as a Gson TypeToken. It has the same type as the
 * other layout-config tokens, under its own class.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesModalPortraitConfigProviderTypeToken extends TypeToken<Provider<InAppMessageLayoutConfig>> {
}
