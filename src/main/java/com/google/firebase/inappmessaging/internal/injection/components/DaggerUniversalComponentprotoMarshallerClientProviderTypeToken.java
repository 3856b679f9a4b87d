/*
 * Gson TypeToken subclass that lets Provider<ProtoMarshallerClient> survive erasure and be
 * recovered at runtime from the generic superclass.
 */
package com.google.firebase.inappmessaging.internal.injection.components;

import com.google.firebase.inappmessaging.model.ProtoMarshallerClient;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class DaggerUniversalComponentprotoMarshallerClientProviderTypeToken extends TypeToken<Provider<ProtoMarshallerClient>>
{
}
