/*
 * Captures Provider<Clock>, with Clock from the time subpackage, as a reified generic type via
 * TypeToken.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactoryclockProviderTypeToken extends TypeToken<Provider<Clock>> { }
