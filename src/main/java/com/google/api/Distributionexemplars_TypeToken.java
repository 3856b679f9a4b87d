/*
 * Gson TypeToken for ProtobufList of Distribution.Exemplar, kept generic by subclassing TypeToken.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Distributionexemplars_TypeToken extends TypeToken<Internal.ProtobufList<Distribution.Exemplar>>
{
    public Distributionexemplars_TypeToken()
    {
    }
}
