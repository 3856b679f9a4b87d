/*
 * Captures Provider<FirebaseInstallationsApi> as a reified generic type; TypeToken reads it from
 * this subclass's superclass signature.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class InAppMessageStreamManager_FactoryfirebaseInstallationsProviderTypeToken extends TypeToken<Provider<FirebaseInstallationsApi>> { }
