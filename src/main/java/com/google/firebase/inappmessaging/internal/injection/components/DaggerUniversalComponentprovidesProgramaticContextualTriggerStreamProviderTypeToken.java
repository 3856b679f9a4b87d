package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

/**
 * Keeps Provider<io.reactivex.flowables.ConnectableFlowable<String>> at runtime. This is shared in type with the other string
 * stream tokens.
 */
public class DaggerUniversalComponentprovidesProgramaticContextualTriggerStreamProviderTypeToken extends TypeToken<Provider<io.reactivex.flowables.ConnectableFlowable<String>>>
{
}
