/*
 * Records MapFieldLite of String to String as a TypeToken so Gson keeps both type arguments.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class MonitoredResourceMetadatauserLabels_TypeToken extends TypeToken<MapFieldLite<String, String>>
{
    public MonitoredResourceMetadatauserLabels_TypeToken()
    {
    }
}
