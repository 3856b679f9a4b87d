/*
 * Subclass of TypeToken that keeps MapFieldLite<String, String> for network request metrics at
 * runtime.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class NetworkRequestMetriccustomAttributes_TypeToken
extends TypeToken<MapFieldLite<String, String>>
{
}
