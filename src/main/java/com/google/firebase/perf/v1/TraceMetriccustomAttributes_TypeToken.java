/*
 * Captures MapFieldLite<String,String> as a runtime type for Gson lookups.
 */
package com.google.firebase.perf.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class TraceMetriccustomAttributes_TypeToken
    extends TypeToken<MapFieldLite<String,String>> {}
