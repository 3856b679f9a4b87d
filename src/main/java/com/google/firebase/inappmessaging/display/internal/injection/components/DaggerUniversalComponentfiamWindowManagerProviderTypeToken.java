/*
 * Captures Provider<FiamWindowManager> as a Gson TypeToken subclass, keeping the generic argument
 * available at runtime.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.FiamWindowManager;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentfiamWindowManagerProviderTypeToken extends TypeToken<Provider<FiamWindowManager>> {
}
