/*
 * Captures MapFieldLite of String to String so Gson gets the full generic type.
 */
package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class WriteRequestlabels_TypeToken extends TypeToken<MapFieldLite<String, String>>     { }
