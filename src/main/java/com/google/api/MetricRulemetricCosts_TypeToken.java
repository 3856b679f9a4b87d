/*
 * Captures MapFieldLite with String keys and Long values as a Gson TypeToken.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class MetricRulemetricCosts_TypeToken extends TypeToken<MapFieldLite<String, Long>>
{
    public MetricRulemetricCosts_TypeToken()
    {
    }
}
