/*
 * Gives Gson the generic type Provider<SharedPreferencesUtils>; as a TypeToken subclass, its type
 * argument is recovered reflectively rather than lost to erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesDataCollectionHelperFactorysharedPreferencesUtilsProviderTypeToken
    extends TypeToken<Provider<SharedPreferencesUtils>> {}
