/*
 * Gson TypeToken whose generic superclass records ProtobufList of AuthProvider for adapter lookup.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Authenticationproviders_TypeToken extends TypeToken<Internal.ProtobufList<AuthProvider>>
{
    public Authenticationproviders_TypeToken()
    {
    }
}
