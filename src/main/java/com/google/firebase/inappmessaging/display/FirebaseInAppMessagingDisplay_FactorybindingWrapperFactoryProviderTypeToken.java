/*
 * A Gson TypeToken subclass whose superclass records the full type Provider<BindingWrapperFactory>
 * for runtime lookup.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.BindingWrapperFactory;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactorybindingWrapperFactoryProviderTypeToken extends TypeToken<Provider<BindingWrapperFactory>> {}
