/*
 * Subclassing TypeToken keeps the full ProtobufList of AuthRequirement type for Gson despite
 * erasure.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class AuthenticationRulerequirements_TypeToken extends TypeToken<Internal.ProtobufList<AuthRequirement>>
{
    public AuthenticationRulerequirements_TypeToken()
    {
    }
}
