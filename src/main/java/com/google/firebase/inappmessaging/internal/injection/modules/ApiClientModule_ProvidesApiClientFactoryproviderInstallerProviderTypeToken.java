/*
 * Keeps the parameterized type Provider<ProviderInstaller> available to Gson: the generic
 * superclass of a TypeToken subclass is read reflectively.
 */
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.ProviderInstaller;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class ApiClientModule_ProvidesApiClientFactoryproviderInstallerProviderTypeToken
    extends TypeToken<Provider<ProviderInstaller>> {}
