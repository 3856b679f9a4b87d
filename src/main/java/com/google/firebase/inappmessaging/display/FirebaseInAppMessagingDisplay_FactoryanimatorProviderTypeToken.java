/*
 * Subclassing Gson's TypeToken keeps the full type Provider<FiamAnimator> readable at runtime
 * despite erasure.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.FiamAnimator;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryanimatorProviderTypeToken extends TypeToken<Provider<FiamAnimator>> {}
