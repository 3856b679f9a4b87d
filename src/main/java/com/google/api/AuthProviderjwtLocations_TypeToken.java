/*
 * Captures ProtobufList of JwtLocation as a Gson TypeToken; OptimizedAuthProviderTypeAdapter uses
 * it for jwtLocations_.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class AuthProviderjwtLocations_TypeToken extends TypeToken<Internal.ProtobufList<JwtLocation>>
{
    public AuthProviderjwtLocations_TypeToken()
    {
    }
}
