/*
 * Captures Provider<BindingWrapperFactory> as a Gson TypeToken subclass, so the full parameterized
 * type is available at runtime.
 */
package com.google.firebase.inappmessaging.display.internal.injection.components;

import com.google.firebase.inappmessaging.display.internal.BindingWrapperFactory;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentbindingWrapperFactoryProviderTypeToken extends TypeToken<Provider<BindingWrapperFactory>> {
}
