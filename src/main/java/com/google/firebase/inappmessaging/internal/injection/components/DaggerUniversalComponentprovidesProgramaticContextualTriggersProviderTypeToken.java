/*
 * Gson TypeToken subclass that keeps the full type Provider<ProgramaticContextualTriggers>
 * readable at runtime, where a raw Provider would otherwise lose its argument.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprovidesProgramaticContextualTriggersProviderTypeToken extends TypeToken<Provider<ProgramaticContextualTriggers>>
{
}
