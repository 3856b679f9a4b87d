/*
 * Pins MapFieldLite<String, String> as a reified Gson type for ErrorInfo metadata.
 */
package com.google.rpc;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MapFieldLite;

public class ErrorInfometadata_TypeToken
    extends TypeToken<MapFieldLite<java.lang.String, java.lang.String>> {}
