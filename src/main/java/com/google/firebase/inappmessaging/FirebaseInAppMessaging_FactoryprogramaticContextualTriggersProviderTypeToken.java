/*
 * Subclasses Gson's TypeToken so the generic type Provider<ProgramaticContextualTriggers> is kept
 * for use at runtime.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessaging_FactoryprogramaticContextualTriggersProviderTypeToken
extends    TypeToken<Provider<ProgramaticContextualTriggers>>
{
}
