/*
 * Gson TypeToken whose type argument is ProtobufList of LabelDescriptor, kept by subclassing.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class MetricDescriptorlabels_TypeToken extends TypeToken<Internal.ProtobufList<LabelDescriptor>>
{
    public MetricDescriptorlabels_TypeToken()
    {
    }
}
