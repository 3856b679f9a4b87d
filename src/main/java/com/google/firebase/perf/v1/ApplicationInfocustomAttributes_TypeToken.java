/*
 * Subclass of TypeToken that keeps MapFieldLite<String, String> available at runtime.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class ApplicationInfocustomAttributes_TypeToken
extends TypeToken<MapFieldLite<String, String>>
{
}
