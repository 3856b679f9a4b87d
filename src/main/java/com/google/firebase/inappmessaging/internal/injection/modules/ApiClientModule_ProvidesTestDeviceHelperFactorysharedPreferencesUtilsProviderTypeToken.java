/*
 * Gives Gson the type Provider<SharedPreferencesUtils> at runtime, since a TypeToken subclass
 * keeps its generic type argument readable despite erasure.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesTestDeviceHelperFactorysharedPreferencesUtilsProviderTypeToken
    extends TypeToken<Provider<SharedPreferencesUtils>> {}
