/*
 * Captures ProtobufList of WriteResult so Gson gets the full generic type.
 */
package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class WriteResponsewriteResults_TypeToken extends TypeToken<Internal.ProtobufList<WriteResult>>     { }
