package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of DocumentsTarget's documents_ list for Gson lookup.
 */
public class TargetDocumentsDocumentsTypeToken extends TypeToken<Internal.ProtobufList<String>> { }
