/*
 * Gson TypeToken subclass that keeps the full type Provider<ProviderInstaller> recoverable at
 * runtime instead of the erased raw Provider.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.ProviderInstaller;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentproviderInstallerProviderTypeToken extends TypeToken<Provider<ProviderInstaller>>
{
}
