/*
 * A TypeToken for MapFieldLite<String, Value> that keeps the key and value types for Gson's
 * adapter lookup.
 */
package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class MapValuefields_TypeToken extends TypeToken<MapFieldLite<String, Value>>
{
}
