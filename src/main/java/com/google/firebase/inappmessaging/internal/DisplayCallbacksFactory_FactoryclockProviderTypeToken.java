/*
 * Captures Provider<Clock>, with Clock taken from the time subpackage, as a reified type via
 * TypeToken.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DisplayCallbacksFactory_FactoryclockProviderTypeToken extends TypeToken<Provider<Clock>> { }
