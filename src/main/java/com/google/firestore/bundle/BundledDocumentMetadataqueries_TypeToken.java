package com.google.firestore.bundle;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

// Gson TypeToken for com.google.protobuf.Internal.ProtobufList<java.lang.String>.
public class BundledDocumentMetadataqueries_TypeToken extends TypeToken<Internal.ProtobufList<String>> {};
